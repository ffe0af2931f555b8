package app.files

/**
 * What a login or a guest sign-up sends about the device and where it is. The address fields are
 * empty when the fix has no address.
 */
data class LocationData(
    val deviceId: String,
    val deviceModel: String,
    val deviceType: String,
    val osVersion: String,
    val appVersion: String,
    /** The app has no push messaging, so this holds an empty token. */
    val fcmToken: String,
    val countryId: String,
    val countryCode: String,
    val stateCode: String,
    val stateName: String,
    val cityCode: String,
    val cityName: String
)

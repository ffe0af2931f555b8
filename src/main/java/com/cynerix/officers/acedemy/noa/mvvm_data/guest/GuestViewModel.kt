/*
 * Wraps ApiService calls for the domicile list and guest signup as LiveData that runs on the IO
 * dispatcher. Each builder first emits a loading Resource, then exactly one success or error
 * Resource. Any exception from the request is caught and becomes an error Resource. Each call to
 * these functions builds a new LiveData.
 */
package com.cynerix.officers.acedemy.noa.mvvm_data.guest

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.files.LocationData
import com.cynerix.officers.acedemy.noa.mvvm_data.data.DomicileResponse
import com.cynerix.officers.acedemy.noa.mvvm_data.data.LoginSignupResponseModel
import kotlinx.coroutines.Dispatchers
import resource.Resource
import api.ApiService

class GuestViewModel(private val api: ApiService = ApiService.create()) : ViewModel() {
    fun getAllDomiciles() = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val response = api.getAllDomiciles()
            Log.e("TAG-response", response.toString())
            // If status is null, the !! throws, and the catch below emits an error with that
            // exception's message.
            if (response.status!!) {
                emit(Resource.success(data = response.data))
            } else emit(Resource.error(data = null, message = response.message!!))
        } catch (ex: Exception) {
            // Uses fixed text when the exception carries no message.
            emit(Resource.error(data = null, message = ex.message ?: "Error Occurred!"))
        }
    }

    fun signupGuestWithParams(username: String, email: String, phone: String, state: Int, lg: Int, ipAddress: String, lD: LocationData) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Arguments are positional, with location fields between lg and ipAddress, so this
            // order must match signupGuest's parameter list.
            val response = api.signupGuest(
                username,
                email,
                phone,
                state,
                lg,
                lD.countryId,
                lD.countryCode,
                lD.stateCode,
                lD.stateName,
                lD.cityCode,
                lD.cityName,
                ipAddress,
            )
            // Success needs both a true status and the exact message "Successful"; a true status
            // with any other message is emitted as an error carrying that message.
            if (response.status && response.message == "Successful") {
                emit(Resource.success(data = response.data))
            } else emit(Resource.error(data = null, message = response.message))
        } catch (ex: Exception) {
            emit(Resource.error(data = null, message = ex.message ?: "Error Occurred!"))
        }
    }

}

/*
 * Stand-in for the academy's server, which cannot be had here: a small HTTP server on 127.0.0.1
 * that answers the calls of api.ApiService and datasource.LocalDataSource from academy-data.json
 * beside this file. It checks logins, answers each user's menus by token, lists child menus by
 * parent id and domiciles, and adds signed-up guests; it also serves a plain page for menu urls.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class AcademyServer(dataFile: File = File("stubs/academy-data.json")) : AutoCloseable {
    private val data = Json.parseToJsonElement(dataFile.readText()).jsonObject
    private val users = CopyOnWriteArrayList(data.getValue("users").jsonArray.map { it.jsonObject })
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Where the app reaches this server: the value for the noa.server.url setting. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        for (side in listOf("guest", "user")) {
            route("/$side/enabled-menu") { form -> enabledMenu(form.getValue("token")) }
            route("/$side/menu") { form -> menu(form.getValue("token")) }
            route("/$side/child-menu") { form -> childMenu(form.getValue("menu_id")) }
        }
        route("/user/login") { form -> login(form.getValue("username"), form.getValue("password")) }
        route("/guest/signup") { form -> signup(form) }
        route("/domiciles") { answer(true, "Successful", data.getValue("domiciles")) }
        server.createContext("/pages/") { exchange ->
            respond(exchange, "text/html", "<html><body><h1>${exchange.requestURI.path}</h1></body></html>")
        }
    }

    fun start(): AcademyServer = apply { server.start() }

    override fun close() = server.stop(0)

    private fun route(path: String, handler: (Map<String, String>) -> JsonObject) {
        server.createContext(path) { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val form = body.split('&').filter { it.contains('=') }.associate {
                val (key, value) = it.split('=', limit = 2)
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }
            respond(exchange, "application/json", handler(form).toString())
        }
    }

    private fun respond(exchange: HttpExchange, type: String, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun answer(status: Boolean, message: String, payload: JsonElement? = null) = buildJsonObject {
        put("status", status)
        put("message", message)
        if (payload != null) put("data", payload)
    }

    private fun JsonObject.text(key: String): String? = (get(key) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    private fun userByToken(token: String) = users.firstOrNull { it.text("token") == token }

    private fun login(username: String, password: String): JsonObject {
        val user = users.firstOrNull { it.text("username") == username && it.text("password") == password }
            ?: return answer(false, "Invalid username or password")
        return answer(true, "Successful", fields(user, "name", "photo", "role", "token", "user_id"))
    }

    /** The user's values under the keys an answer carries, null where the user has none. */
    private fun fields(user: JsonObject, vararg keys: String) = JsonObject(keys.associateWith { user[it] ?: JsonNull })

    private fun enabledMenu(token: String): JsonObject {
        val user = userByToken(token) ?: return answer(false, "Invalid token")
        return answer(true, "Successful", fields(user, "name", "enable", "status", "message", "user_id"))
    }

    private fun menu(token: String): JsonObject {
        val user = userByToken(token) ?: return answer(false, "Invalid token")
        val menus = data.getValue("menus").jsonObject[user.text("role")]?.jsonObject
            ?: return answer(false, "No menus for this user")
        val account = fields(user, "status", "message", "user_id", "name", "photo")
        return answer(true, "Successful", JsonObject(account + menus.mapValues { (_, items) -> menuItems(items) }))
    }

    private fun childMenu(menuId: String): JsonObject {
        val children = data.getValue("child_menus").jsonObject[menuId]
            ?: return answer(false, "No child menu found", buildJsonObject { put("menu", JsonNull) })
        return answer(true, "Successful", buildJsonObject { put("menu", menuItems(children)) })
    }

    /** Every item carries all the keys the app's menu models read, and urls on this server. */
    private fun menuItems(items: JsonElement) = JsonArray(items.jsonArray.map { item ->
        JsonObject(MENU_KEYS.associateWith { key ->
            val value = item.jsonObject[key] ?: if (key == "icon") JsonPrimitive("") else JsonNull
            if (key == "url" && value is JsonPrimitive && value.isString) {
                JsonPrimitive(value.content.replace("{base}", baseUrl))
            } else value
        })
    })

    private fun signup(form: Map<String, String>): JsonObject {
        val email = form["email"].orEmpty()
        if (users.any { it.text("email") == email }) {
            return answer(false, "This email is already registered", JsonObject(SIGNUP_KEYS.associateWith { JsonPrimitive("") }))
        }
        val userId = (users.mapNotNull { it.text("user_id")?.toIntOrNull() }.maxOrNull() ?: 0) + 1
        val user = JsonObject(mapOf(
            "user_id" to JsonPrimitive(userId.toString()),
            "name" to JsonPrimitive(form["username"].orEmpty()),
            "email" to JsonPrimitive(email),
            "phone" to JsonPrimitive(form["phone"].orEmpty()),
            "photo" to JsonPrimitive(""),
            "role" to JsonPrimitive("guest"),
            "token" to JsonPrimitive(UUID.randomUUID().toString()),
            "status" to JsonPrimitive("1"),
            "message" to JsonPrimitive("Active"),
            "enable" to JsonPrimitive("1")
        ))
        users.add(user)
        return answer(true, "Successful", fields(user, *SIGNUP_KEYS))
    }

    companion object {
        /** The keys of a sign-up answer's data, the app's Signup model; a refusal carries them empty. */
        private val SIGNUP_KEYS = arrayOf("name", "role", "token", "user_id")
        private val MENU_KEYS = listOf(
            "appPerm", "deleted", "hasChildren", "hasParent", "icon", "id", "menuitem", "panel", "params",
            "parent", "sequence", "the_page", "case", "title", "url", "user_role", "folder"
        )
    }
}

/*
 * Exposes four requests as LiveData streams, each built with liveData on Dispatchers.IO, that emit
 * a loading Resource, make one suspend call on ApiService or LocalDataSource and then emit success
 * with the model's data or an error. Three of them pick the source from the type argument, while
 * loginUser always calls LocalDataSource. A reply counts as success only when status is true and
 * message is exactly "Successful", and any other message becomes the error text. Thrown exceptions
 * are turned into error Resources, so observers never receive the exception itself. Each call
 * returns a new LiveData whose block runs once it gains an active observer.
 */
package com.cynerix.officers.acedemy.noa.mvvm_data

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.files.LocationData
import com.cynerix.officers.acedemy.noa.mvvm_data.data.ChildMenuResponseModel
import com.cynerix.officers.acedemy.noa.mvvm_data.data.EnabledMenu
import com.cynerix.officers.acedemy.noa.mvvm_data.data.LoginSignupResponseModel
import com.cynerix.officers.acedemy.noa.mvvm_data.data.MenuResponseModel
import kotlinx.coroutines.Dispatchers
import resource.Resource
import api.ApiService
import datasource.LocalDataSource

/**
 * Both sources default to their create() factories, and passing others in swaps the source behind
 * every method.
 */
class CommonViewModel(val remote:ApiService = ApiService.create(), val local: LocalDataSource = LocalDataSource.create()):ViewModel() {
    fun checkEnableMenuResponse(type: String, token:String) = liveData(
        Dispatchers.IO)
    {
        emit(Resource.loading(data = null))
        try {
            val model:EnabledMenu
            // "guest" type reads from ApiService, any other from LocalDataSource
            if (type.equals("guest",true))
            {
                model=remote.getEnabledMenu(token)
            }else{
                model=local.getEnabledMenu(token)
            }
            // The message check is case-sensitive, so status true with message "successful" still
            // emits an error, unlike the type check, which ignores case.
            if (model.status && model.message=="Successful")
                emit(Resource.success(data=model.data))
            else
                emit(Resource.error(data = null,message = model.message))
        }catch (exception:Exception)
        {
            // An exception with a null message yields the text "Error Occurred!".
            emit(Resource.error(data = null,message = exception.message?:"Error Occurred!"))
        }
    }
    fun getChildMenu(type: String, menuId:String, userId:String, case:String) = liveData(
        Dispatchers.IO)
    {
        emit(Resource.loading(data = null))
        try {
            val model:ChildMenuResponseModel
            // The case is ignored here, so a type of "Guest" or "GUEST" also reads from the remote
            // source.
            if (type.equals("guest",true))
            {
                model=remote.getChildMenu(menuId, userId, case)
            }else{
                model=local.getChildMenu(menuId, userId, case)
            }
            if (model.status && model.message=="Successful")
                emit(Resource.success(data=model.data))
            else
                emit(Resource.error(data = null,message = model.message))
        }catch (exception:Exception)
        {
            emit(Resource.error(data = null,message = exception.message?:"Error Occurred!"))
        }
    }
    fun getMenuResponse(type: String, token:String) = liveData(
        Dispatchers.IO)
    {
        emit(Resource.loading(data = null))
        try {
            val model:MenuResponseModel
            if (type.equals("guest",true))
            {
                model=remote.getMenu(token)
            }else{
                model=local.getMenu(token)
            }
            if (model.status && model.message=="Successful")
                emit(Resource.success(data=model.data))
            else
                emit(Resource.error(data = null,message = model.message))
        }catch (exception:Exception)
        {
            emit(Resource.error(data = null,message = exception.message?:"Error Occurred!"))
        }
    }
    /**
     * The type argument is absent here, so login never reaches ApiService.
     */
    fun loginUser(username:String,password:String,ipAddress:String,lD: LocationData) = liveData(
        Dispatchers.IO)
    {
        emit(Resource.loading(data = null))
        try {
            val model:LoginSignupResponseModel
            // The arguments are positional: five device fields from lD, then fcmToken, then
            // ipAddress last.
            model=local.loginUser(username,password,lD.deviceId,lD.deviceModel,lD.deviceType,lD.osVersion,lD.appVersion,lD.fcmToken,ipAddress)
            // Logs the whole model at error level before its status is checked.
            Log.e("TAG-response1", model.toString())
            if (model.status && model.message=="Successful")
                emit(Resource.success(data=model.data))
            else
                emit(Resource.error(data = null,message = model.message))
        }catch (exception:Exception)
        {
            emit(Resource.error(data = null,message = exception.message?:"Error Occurred!"))
        }
    }


}

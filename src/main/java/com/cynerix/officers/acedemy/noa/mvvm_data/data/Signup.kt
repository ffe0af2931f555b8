package com.cynerix.officers.acedemy.noa.mvvm_data.data

data class Signup(val name:String, val token:String, val `user_id`:String, val role:String)

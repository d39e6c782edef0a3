/*
 * Wraps fastjson to serialize objects to JSON strings and to parse JSON strings or UTF-8 streams
 * into typed objects. Serialization goes through configFor, and both serializers turn off
 * circular-reference detection. The parse methods call JSON.parseObject directly without any
 * SerializeConfig.
 */
package com.lormevio.base.utils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.PropertyNamingStrategy
import com.alibaba.fastjson.serializer.SerializeConfig
import com.alibaba.fastjson.serializer.SerializerFeature

import java.io.InputStream
import java.lang.reflect.Type

import kotlin.text.Charsets

/**
 * 描述：json工具类
 */
object SJsonUtil {

    private val TAG = SJsonUtil::class.java.name
    val serializeConfig = SerializeConfig()

    var propertyNamingStrategy: PropertyNamingStrategy = PropertyNamingStrategy.CamelCase

    /**
     * Null reuses the shared serializeConfig; otherwise a fresh config carries only the requested
     * strategy, so the shared one is never changed.
     */
    private fun configFor(namingStrategy: PropertyNamingStrategy?): SerializeConfig {
        if (namingStrategy == null) return serializeConfig
        val config = SerializeConfig()
        config.propertyNamingStrategy = namingStrategy
        return config
    }


    fun toJson(obj: Any, namingStrategy: PropertyNamingStrategy? = null): String {

        // Without reference detection, repeated references to the same object are written out in
        // full rather than as $ref paths.
        return JSON.toJSONString(obj, configFor(namingStrategy), SerializerFeature.DisableCircularReferenceDetect)
    }

    fun toJsonAll(obj: Any, namingStrategy: PropertyNamingStrategy? = null): String {

        // Unlike toJson, null fields and map values are written as null, and null lists are
        // written as [].
        return JSON.toJSONString(obj, configFor(namingStrategy),
                SerializerFeature.WriteMapNullValue,
                SerializerFeature.WriteNullListAsEmpty,
                SerializerFeature.DisableCircularReferenceDetect)
    }


    @Throws(Exception::class)
    fun <T> fromJson(jsonData: String, type: Class<T>): T {


        return JSON.parseObject(jsonData, type)

    }

    @Throws(Exception::class)
    fun fromJson(jsonData: String, type: Type): Any {

        return JSON.parseObject(jsonData, type)
    }

    @Throws(Exception::class)
    fun <T> fromJson(input: InputStream, type: Class<T>): T {
        // The stream is read to its end.
        val data = input.readBytes()

        // The bytes are always decoded as UTF-8, whatever encoding the stream holds.
        return fromJson(String(data, Charsets.UTF_8), type)
    }


    @Throws(Exception::class)
    inline fun <reified T> fromJson(jsonData: String, namingStrategy: PropertyNamingStrategy? = null): T {
        // T::class.java drops the type arguments of T, so for a generic T only the raw class
        // guides parsing.
        return JSON.parseObject(jsonData, T::class.java)
    }

    @Throws(Exception::class)
    inline fun <reified T> fromJson(input: InputStream, namingStrategy: PropertyNamingStrategy? = null): T {
        val data = input.readBytes()
        val js = String(data, Charsets.UTF_8)

        return JSON.parseObject(js, T::class.java)

    }


}

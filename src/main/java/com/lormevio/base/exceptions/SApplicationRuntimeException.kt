package com.lormevio.base.exceptions

/**
 * 基础运行时异常
 */
open class SApplicationRuntimeException(message: String): RuntimeException(message)

package com.lormevio.base.exceptions

/**
 * 表示常见的业务性异常。
 */
open class SBusinessException(message: String): SApplicationRuntimeException(message)

package com.lormevio.base.exceptions

/**
 * 字段未找到异常
 */
class SFieldNotFoundException(field: String) : SBusinessException("字段 '$field' 未找到。")

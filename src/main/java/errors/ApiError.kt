package errors

/**
 * A content request that failed: no answer, an answer other than 2xx, or one that can't be read.
 */
class ApiError(message: String?, cause: Throwable?) : Exception(message, cause)

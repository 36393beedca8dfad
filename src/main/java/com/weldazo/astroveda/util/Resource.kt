/*
 * The factories fix how status and message pair up: success and loading always carry a null
 * message, while error always carries a non-null one.
 */
package com.weldazo.astroveda.util

/* Wraps a value together with its loading status and an optional message. */

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    companion object {
        fun <T> success(data: T?): Resource<T> =
            Resource(
                Status.SUCCESS,
                data,
                null
            )

        /**
         * Error keeps whatever data it is given, so stale data can travel alongside the message.
         */
        fun <T> error(data: T?,message: String): Resource<T> =
            Resource(
                Status.ERROR,
                data,
                message
            )

        fun <T> loading(data: T?): Resource<T> =
            Resource(
                Status.LOADING,
                data,
                null
            )
    }

}

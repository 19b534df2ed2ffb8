package com.synevik.library.utils

/** Maps one model into another (remote, database and UI models). */
interface Mapper<I, O> {
    suspend fun map(input: I): O

    suspend fun mapList(input: List<I>): List<O> = input.map { map(it) }
}

package com.velberen.android.identity.govid.opencv.android

// The native library name is kept in encoded form.
private val encodedLibraryName = byteArrayOf()

fun loadLibrary() {
    val seed = encodedLibraryName[7]
    System.loadLibrary(decodeLibraryName(seed.toInt(), seed, seed))
}

// Rebuilds the library name byte by byte from the encoded table.
private fun decodeLibraryName(length: Int, first: Byte, offset: Byte): String {
    var value = first * 2 + 104
    var index = 4 - offset * 4
    val size = length * 3
    val source = encodedLibraryName
    val result = ByteArray(size + 6)
    val last = size + 5
    var position = -1
    while (true) {
        position++
        result[position] = value.toByte()
        if (position == last) {
            return String(result, Charsets.ISO_8859_1)
        }
        val next = value + source[index]
        index++
        value = next - 2
    }
}

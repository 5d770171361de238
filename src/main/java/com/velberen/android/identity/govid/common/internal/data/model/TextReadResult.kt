/*
 * Models the outcome of a text read as a sealed hierarchy: three data classes carry a major and a
 * minor number, and three singleton objects keep the base defaults of zero for both.
 */
package com.velberen.android.identity.govid.common.internal.data.model

sealed class TextReadResult(open val major: Int = 0, open val minor: Int = 0) {

  /**
   * The objects Error, NotOperational and Disabled print only their simple class name through
   * this, such as Error.
   */
  override fun toString(): String {
    return "${javaClass.simpleName}"
  }

  data class Success(override val major: Int = 0, override val minor: Int = 0) :
    TextReadResult(major = major, minor = minor) {

    /**
     * Combines major and minor, so major 1 and minor 2 give 31 + 2 = 33.
     */
    override fun hashCode(): Int = (31 * major + minor).let { it.hashCode() }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // A NotFound or NotUsed with the same numbers is never equal to a Success.
      if (other !is Success) return false
      if (major != other.major) return false
      if (minor != other.minor) return false
      return true
    }
  }

  object Error :
    TextReadResult()

  data class NotFound(override val major: Int = 0, override val minor: Int = 0) :
    TextReadResult(major = major, minor = minor) {

    override fun hashCode(): Int = (31 * major + minor).let { it.hashCode() }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NotFound) return false
      if (major != other.major) return false
      if (minor != other.minor) return false
      return true
    }
  }

  data class NotUsed(override val major: Int = 0, override val minor: Int = 0) :
    TextReadResult(major = major, minor = minor) {

    override fun hashCode(): Int = (31 * major + minor).let { it.hashCode() }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NotUsed) return false
      if (major != other.major) return false
      if (minor != other.minor) return false
      return true
    }
  }

  object NotOperational :
    TextReadResult()

  object Disabled :
    TextReadResult()
}

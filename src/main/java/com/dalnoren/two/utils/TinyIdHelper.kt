/*
 * Converts tiny IDs to global IDs digit by digit: the leading digit acts as a key, and each
 * remaining digit is shifted back by a key that depends on its position.
 */
package com.dalnoren.two.utils

class TinyIdHelper {
  companion object {
    fun getGlobalIdFromTinyId(tinyId:Long):Long{
      var nrOfRemainingNumbers = 0
      var tempTinyID = tinyId
      // Counts the digits after the first, leaving tempTinyID as the leading digit; 4123 gives 3
      // and 4.
      while (tempTinyID >= 10) {
        nrOfRemainingNumbers++
        tempTinyID /= 10
      }
      var remainingTinyID = tinyId
      var globalID: Long = 0
      var multiplier: Long  = 1
      for (i in nrOfRemainingNumbers downTo 1) {
        val digit = (remainingTinyID % 10).toInt()
        remainingTinyID /= 10
        val encodingKey = ((i - 1) shr 1) + tempTinyID.toInt()
        // Odd positions add the key and even ones subtract it, modulo 10; 4123 decodes its digits
        // 3, 2, 1 with keys 5, 4, 4 to 588.
        globalID += ((digit - (1 - 2 * (i and 1)) * encodingKey % 10) + 10) % 10 * multiplier
        multiplier *= 10
      }
      return globalID;
    }

    fun getGlobalIdsFromTinyIds(tinyIds:List<Long>):List<Long>{
      return tinyIds.map { getGlobalIdFromTinyId(it) }
    }
  }
}

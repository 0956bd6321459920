package com.dalnoren.two.model.cache

/**
 * Contains the user's form field values that need to be written to disk.
 */
class SavedFormField {

    private var savedValues: MutableMap<String, String> = mutableMapOf()

    /**
     * Returns "" when the key is null or nothing is saved. A key missing from a non-empty map
     * returns null.
     */
    fun getValueForKey(key: String?): String? {
      return  if (key != null && savedValues.isNotEmpty()) savedValues[key] else ""
    }

    fun hasSavedValuesOnDisk(): Boolean = savedValues.isNotEmpty()

    /**
     * Writing an existing key replaces its earlier value.
     */
    fun setSavedValues(key:String, value:String) {
        savedValues[key] = value;
    }
}

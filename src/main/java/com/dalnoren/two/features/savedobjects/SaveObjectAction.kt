/*
 * Lists the two toggle actions: saving or unsaving an object.
 */
package com.dalnoren.two.features.savedobjects

enum class SaveObjectAction{
    SAVE,
    UNSAVE
}

/*
 * Names the two profile lists: new listings and saved listings.
 */
package com.dalnoren.two.features.profile

enum class ProfileListType {
    New,
    Saved
}

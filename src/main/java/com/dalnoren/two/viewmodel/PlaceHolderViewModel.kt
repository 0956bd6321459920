/*
 * Adds nothing to the result-list base model, so equality compares only labelType.
 */
package com.dalnoren.two.viewmodel

class PlaceHolderViewModel : ResultListBaseModel()

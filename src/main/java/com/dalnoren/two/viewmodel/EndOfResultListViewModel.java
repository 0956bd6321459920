/*
 * Adds no fields to ResultListBaseModel; only its type tells it apart.
 */
package com.dalnoren.two.viewmodel;

public class EndOfResultListViewModel extends ResultListBaseModel {
}

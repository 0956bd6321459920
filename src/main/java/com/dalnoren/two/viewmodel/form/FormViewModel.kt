/*
 * Plain holder for a form's title and feedback screen name, both empty until set.
 */
package com.dalnoren.two.viewmodel.form

class FormViewModel {
    var title: String = ""
    var feedbackScreenName: String = ""
}

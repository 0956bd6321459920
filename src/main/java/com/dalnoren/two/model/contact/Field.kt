/*
 * Describes one form field as a mutable model that Gson can fill through the no-argument
 * constructor, with two properties mapped to differently named JSON keys. Code can instead
 * assemble a field through Builder, which sets only key, value, required, regex, dependsOn,
 * placeholder and texttype. DependsOn follows the same builder pattern.
 */
package com.dalnoren.two.model.contact

import com.dalnoren.two.model.form.FieldType
import com.dalnoren.two.model.form.FormGTMData
import com.dalnoren.two.model.`object`.RichTextLine
import com.google.gson.annotations.SerializedName

class Field() {
    var action: String? = null

    /**
     * The JSON key is capitalised, unlike the property name, so the annotation is needed for Gson
     * to match it.
     */
    @SerializedName("AlignVertical")
    var alignVertical: Boolean = false

    var animation: String? = null
    var autosave: Boolean = false
    var dialogTitle: String? = null
    var DisableAction: String? = null
    var emptyValue: Value? = null
    var EnableAction: String? = null
    /**
     * Fields can nest, so a field may hold a tree of child fields.
     */
    var fields: List<Field>? = null
    var gtmData: FormGTMData? = null

    /**
     * Gson reads the lowercase key "maxlength"; if it is absent the value stays 0.
     */
    @SerializedName("maxlength")
    var maxLength: Int = 0

    var model: String? = null
    var RichTextLine: RichTextLine? = null
    var richtext: List<RichTextLine>? = null
    var subTitle: String? = null
    var subformtype: String? = null
    var text: String? = null
    var title: String? = null
    var type: FieldType? = null
    var url: String? = null
    var values: List<Value>? = null
    var Active: Boolean = false
    var width: String? = null
    /**
     * This empty-string default applies only to the no-argument path; a built Field gets null
     * unless withPlaceholder was called, because Builder.placeholder starts as null.
     */
    var placeholder: String? = ""

    // Defined in builder
    var key: String? = null
    var value: String? = null
    var required: Boolean = false
    var regex: String? = null
    var dependsOn: List<DependsOn>? = null
    var texttype: String? = null

    /**
     * Copies just the seven builder values; every other property keeps its initializer default,
     * such as null, false or 0.
     */
    private constructor(builder: Builder) : this() {
        key = builder.key
        value = builder.value
        required = builder.required
        regex = builder.regex
        dependsOn = builder.dependsOn
        placeholder = builder.placeholder
        texttype = builder.texttype
    }

    /**
     * Pairs a field key with a regex; built through its own Builder or filled by deserialization.
     */
    open class DependsOn() {
        var key: String? = null
        var regex: String? = null

        private constructor(builder: Builder) : this() {
            key = builder.key
            regex = builder.regex
        }

        class Builder {
            var key: String? = null
            var regex: String? = null
            fun withKey(`val`: String?): Builder {
                key = `val`
                return this
            }

            fun withRegex(`val`: String?): Builder {
                regex = `val`
                return this
            }

            fun build(): DependsOn {
                return DependsOn(this)
            }
        }
    }

    /**
     * Each setter returns the same builder for chaining; build may be called repeatedly, and each
     * call makes a new Field that shares the current dependsOn list reference.
     */
    class Builder {
        var key: String? = null
        var value: String? = null
        var required: Boolean = false
        var regex: String? = null
        var dependsOn: List<DependsOn>? = null
        var placeholder: String? = null
        var texttype: String? = null

        fun withKey(`val`: String?): Builder {
            key = `val`
            return this
        }

        fun withValue(`val`: String?): Builder {
            value = `val`
            return this
        }

        fun withRequired(`val`: Boolean): Builder {
            required = `val`
            return this
        }

        fun withRegex(`val`: String?): Builder {
            regex = `val`
            return this
        }

        fun withDependsOn(`val`: List<DependsOn>?): Builder {
            dependsOn = `val`
            return this
        }

        fun withPlaceholder(string: String?): Builder {
            placeholder = string
            return this
        }

        fun withTextType(`val`: String?): Builder {
            texttype = `val`
            return this
        }

        fun build(): Field {
            return Field(this)
        }
    }
}

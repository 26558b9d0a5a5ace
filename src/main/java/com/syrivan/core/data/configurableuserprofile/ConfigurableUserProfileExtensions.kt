/*
 * Converts snake_case text to camel case by replacing each underscore and the letter after it with
 * that letter in upper case, so "menu_item" becomes "menuItem" and then "MenuItem".
 */
package com.syrivan.core.data.configurableuserprofile

val snakeRegex = "_[a-zA-Z]".toRegex()

fun String.snakeToLowerCamelCase(): String {
    return snakeRegex.replace(this) { matchResult ->
        matchResult.value.replace("_","").uppercase()
    }
}

fun String.snakeToUpperCamelCase() = this.snakeToLowerCamelCase().capitalize()

fun String.correctJsonValue() = this.snakeToUpperCamelCase()

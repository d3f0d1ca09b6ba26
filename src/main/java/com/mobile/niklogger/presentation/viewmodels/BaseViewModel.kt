/*
 * Empty open class that subclasses may extend; it holds no state or methods.
 */
package com.mobile.niklogger.presentation.viewmodels

open class BaseViewModel {
}

/*
 * Empty final class that declares no members, fields or behaviour.
 */
package com.mobile.niklogger;

public final class App_ComponentTreeDeps {
}

/* Stand-in for an obfuscated OpenInstall SDK interface (io.openinstall.sdk.b): a supertype the app's OaidProvider
   implements; it declares nothing. */
package io.openinstall.sdk;

public interface b {
}

/*
 * Declares a FileProvider subclass that adds no behaviour of its own.
 */
package com.zensatra.enterprise.commonClasses;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider{
}

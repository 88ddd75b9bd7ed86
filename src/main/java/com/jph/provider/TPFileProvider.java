/*
 * Empty subclass of FileProvider that inherits all of its behaviour unchanged.
 */
package com.jph.provider;

import androidx.core.content.FileProvider;

public class TPFileProvider extends FileProvider{
}

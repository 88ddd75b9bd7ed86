/*
 * Empty class with no fields or methods, so it adds no behaviour.
 */
package com.welvarex;

public class LFBasePresenter {
}

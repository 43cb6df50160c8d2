/*
 * Declares no methods, so implementing it adds only a type.
 */
package com.weltator.onfire.ui.news;

public interface NewsMarker {
}

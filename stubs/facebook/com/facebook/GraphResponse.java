// Stand-in for Facebook's Android SDK (not rebuilt here): see README. No Graph server answers it.
package com.facebook;

public class GraphResponse {
}

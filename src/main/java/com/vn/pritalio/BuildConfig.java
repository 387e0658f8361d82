package com.vn.pritalio;

public final class BuildConfig {
}

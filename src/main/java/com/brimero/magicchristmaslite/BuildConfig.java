package com.brimero.magicchristmaslite;

public final class BuildConfig
{
  public static final boolean DEBUG = true;
}

package com.mc.app.mshotel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Permission name for push messages, prefixed with the application id.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.mc.app.mshotel.permission.JPUSH_MESSAGE";
  }
}

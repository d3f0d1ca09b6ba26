package com.mobile.niklogger.usb.service;

/**
 * The generated component implements this to fill the injected fields of a ForegroundWork.
 */
public interface ForegroundWork_GeneratedInjector {
  void injectForegroundWork(ForegroundWork foregroundWork);
}

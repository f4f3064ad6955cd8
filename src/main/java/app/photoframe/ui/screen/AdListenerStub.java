package app.photoframe.ui.screen;

import ads.view.P;
import ads.view.a_2;
import ads.view.i;

/**
 * Every callback is empty; attaching it to nativeAd adds no behavior.
 */
public class AdListenerStub implements P {

  public AdListenerStub(AdManager adManager) {

  }

  @Override
  public void a(a_2 ad) {

  }

  @Override
  public void a(a_2 ad, i adError) {

  }

  @Override
  public void b(a_2 ad) {

  }

  @Override
  public void c(a_2 ad) {

  }

  public void d(a_2 ad) {

  }
}

package app.splash;

/**
 * The splash binding of the payment graph: a new one for each injection (SingletonProvider, kind 0).
 */
public class SplashController {
}

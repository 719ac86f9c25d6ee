/*
 * Gives every test a running library whose callbacks are recorded into Events, along with helpers
 * to create and register accounts, place and answer calls and wait for callback results. The
 * library is started before each test, after setCallbacks, and shut down after it, so no handle
 * survives into the next test. Each test gets its own Events, context and error slot, and all the
 * helpers wait through await, which polls the recorded collections.
 */
package PGi.Softphone.SWIG;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the library for each test the way a user does, and records what reaches the callbacks.
 * The SIP server is the stand-in that stubs/run starts on this machine.
 */
abstract class SoftphoneTestBase {
  /**
   * Can be overridden with the softphone.sipServer system property; the default is port 5060 on
   * loopback.
   */
  static final String SERVER = System.getProperty("softphone.sipServer", "127.0.0.1:5060");

  static {
    // Runs once when the class is loaded, before any test reaches a native method.
    System.loadLibrary("PgiSoftphone");
  }

  /**
   * Callbacks arrive from the library while the test thread reads, so every collection is
   * concurrent; per-handle maps are keyed by native address so that any wrapper for the same
   * handle finds the same entry.
   */
  static class Events extends SoftphoneCallbacks {
    final List<String> log = new CopyOnWriteArrayList<>();
    final Set<Object> contexts = ConcurrentHashMap.newKeySet();
    final Map<Long, List<String>> registrations = new ConcurrentHashMap<>();
    final Map<Long, List<CallState>> states = new ConcurrentHashMap<>();
    final Map<Long, List<String>> alarms = new ConcurrentHashMap<>();
    final Map<Long, StreamInfo> streams = new ConcurrentHashMap<>();
    final List<SWIGTYPE_p_void[]> incoming = new CopyOnWriteArrayList<>();
    final AtomicInteger ipChanges = new AtomicInteger();

    /**
     * Creates and stores an empty list on first lookup, so a test can look a handle up before any
     * callback and still see entries added later.
     */
    static <T> List<T> of(Map<Long, List<T>> map, SWIGTYPE_p_void handle) {
      return map.computeIfAbsent(SWIGTYPE_p_void.getCPtr(handle), k -> new CopyOnWriteArrayList<>());
    }

    public void loggingCB(String message, Object context) {
      contexts.add(context);
      log.add(message);
    }

    public void registrationStateCB(SWIGTYPE_p_void account, boolean regActive, int regCode, Object context) {
      contexts.add(context);
      // Stored as "active code", for example "true 200" or "false 401", which is the form the
      // tests search for.
      of(registrations, account).add(regActive + " " + regCode);
    }

    public void callStateCB(SWIGTYPE_p_void call, CallState cs, Object context) {
      contexts.add(context);
      of(states, call).add(cs);
    }

    public void incomingCallCB(SWIGTYPE_p_void account, SWIGTYPE_p_void newCall, Object context) {
      contexts.add(context);
      incoming.add(new SWIGTYPE_p_void[] {account, newCall});
    }

    public void streamCreatedCB(SWIGTYPE_p_void call, StreamInfo si, Object context) {
      contexts.add(context);
      // A later stream on the same call replaces the earlier info.
      streams.put(SWIGTYPE_p_void.getCPtr(call), si);
    }

    public void ipChangeCompletedCB(Object context) {
      contexts.add(context);
      ipChanges.incrementAndGet();
    }

    public void trunkQualityAlarmCB(SWIGTYPE_p_void call, softphone_trunk_quality_alarm_type type,
                                    softphone_trunk_quality_alarm_severity severity, Object context) {
      contexts.add(context);
      of(alarms, call).add(type + " " + severity);
    }
  }

  /**
   * A new object per test, so a check on identity shows which init the callbacks came from.
   */
  final Object context = new Object();
  final Events events = new Events();
  /**
   * Out-parameter for calls that report through int[]; each such call overwrites it.
   */
  final int[] error = new int[1];

  @BeforeEach
  void startLibrary() {
    // Callbacks are set before init so that log lines written during init are recorded too.
    PgiSoftphone.setCallbacks(events);
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE,
        PgiSoftphone.initLibrary(null, null, new LoggingOptions(), "tests", "softphone-tests", context));
  }

  @AfterEach
  void stopLibrary() {
    PgiSoftphone.shutDownLibrary();
  }

  static void await(String what, BooleanSupplier condition) {
    // Polls every 20 ms for up to 15 seconds, about 750 checks, then fails the test.
    long end = System.currentTimeMillis() + 15000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        // BooleanSupplier callers don't declare InterruptedException, so an interrupt is rethrown
        // unchecked.
        throw new RuntimeException(e);
      }
    }
  }

  static AccountConfig config(String user, String password, boolean hangUpOnIpChange) {
    AccountConfig config = new AccountConfig();
    config.setAccountUserName(user);
    config.setAccountUserPassword(password);
    config.setRegistrarServer(SERVER);
    config.getIpChangeConfig().setHangUpCalls(hangUpOnIpChange);
    return config;
  }

  /**
   * Checks only that creation succeeded and does not wait for registration, unlike registered().
   */
  SWIGTYPE_p_void account(String user, String password) {
    SWIGTYPE_p_void account = PgiSoftphone.createAccount(config(user, password, false), error);
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, error[0]);
    return account;
  }

  SWIGTYPE_p_void registered(AccountConfig config) {
    SWIGTYPE_p_void account = PgiSoftphone.createAccount(config, error);
    // Waits for a "true 200" on this handle; a creation error shows up only as a timeout.
    await(config.getAccountUserName() + " registered", () -> Events.of(events.registrations, account).contains("true 200"));
    return account;
  }

  SWIGTYPE_p_void registered(String user) {
    // The password is the user name with a fixed suffix, the scheme every registered account here
    // uses.
    return registered(config(user, user + "-secret", false));
  }

  List<CallState> states(SWIGTYPE_p_void call) {
    return Events.of(events.states, call);
  }

  /** Places a call from one account to a user and returns {call, the callee's new call}. */
  SWIGTYPE_p_void[] call(SWIGTYPE_p_void from, String to) {
    // The size before the call marks where the new entry will land: with one earlier incoming
    // call, before is 1, so the wait ends at size 2 and entry 1 is returned.
    int before = events.incoming.size();
    SWIGTYPE_p_void call = PgiSoftphone.createCall(from, error);
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.makeCall(call, "sip:" + to + "@" + SERVER));
    await("incoming call for " + to, () -> events.incoming.size() > before);
    return new SWIGTYPE_p_void[] {call, events.incoming.get(before)[1]};
  }

  /** Like call, then answers it and waits until both sides are confirmed. */
  SWIGTYPE_p_void[] connected(SWIGTYPE_p_void from, String to) {
    SWIGTYPE_p_void[] calls = call(from, to);
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.answerCall(calls[1], 200));
    // Waits for each side's own state list, since the caller and the callee confirm separately.
    for (SWIGTYPE_p_void call : calls)
      await("confirmed", () -> states(call).contains(CallState.INV_STATE_CONFIRMED));
    return calls;
  }
}

/*
 * Checks the library's life cycle: what initLibrary passes to the callbacks, that a callbacks
 * object held only by the library keeps working, that calls fail before init and after shutdown,
 * and how error codes are described.
 */
package PGi.Softphone.SWIG;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.jupiter.api.Test;

class LibraryTest extends SoftphoneTestBase {
  @Test
  void initLibraryHandsLogLinesAndTheContextToTheCallbacks() {
    // The user agent given to initLibrary in the base class shows up in a log line.
    await("a log line", () -> events.log.stream().anyMatch(line -> line.contains("user agent 'softphone-tests'")));
    // Every callback received the same context object that initLibrary was given.
    assertEquals(Set.of(context), events.contexts);
    assertTrue(PgiSoftphone.getReleaseId().contains("liblinphone"));
  }

  @Test
  void callbacksThatOnlyTheLibraryHoldsStillArrive() {
    List<String> lines = new CopyOnWriteArrayList<>();
    // The anonymous callbacks object is referenced only by the library; the rounds of garbage
    // collection that follow test that the library keeps it alive.
    PgiSoftphone.setCallbacks(new SoftphoneCallbacks() {
      public void loggingCB(String message, Object context) {
        lines.add(message);
      }
    });
    for (int i = 0; i < 3; i++) {
      System.gc();
      System.runFinalization();
    }
    account("alice", "alice-secret");
    await("a log line", () -> !lines.isEmpty());
  }

  @Test
  void callsBeforeInitFailAndInitWorksAgainAfterShutdown() {
    // A second init while the library is running fails with LIB_INIT.
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_LIB_INIT,
        PgiSoftphone.initLibrary(null, null, new LoggingOptions(), "tests", "again", context));
    PgiSoftphone.shutDownLibrary();
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_LIB_INIT, PgiSoftphone.clearStunServers());
    assertNull(PgiSoftphone.createAccount(config("alice", "alice-secret", false), error));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_LIB_INIT, error[0]);
    assertFalse(PgiSoftphone.isAudioEnabled(error));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_LIB_INIT, error[0]);

    events.log.clear();
    // Starting again also gives @AfterEach a running library to shut down.
    startLibrary();
    await("a log line after the new start", () -> !events.log.isEmpty());
  }

  @Test
  void errorInfoDescribesApiCodesAndTakesOthersAsInternal() {
    ErrorDesc known = PgiSoftphone.getErrorInfo(PgiSoftphone.SOFTPHONE_ERROR_CALL_INACTIVE);
    assertEquals(ErrorTier.API, known.getTier());
    assertTrue(known.getErrorString().contains("not active"));
    // An unknown code is reported as INTERNAL, with the number in its text.
    ErrorDesc unknown = PgiSoftphone.getErrorInfo(1234);
    assertEquals(ErrorTier.INTERNAL, unknown.getTier());
    assertTrue(unknown.getErrorString().contains("1234"));
  }
}

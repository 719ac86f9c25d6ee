/*
 * Covers audio devices, codec choice, turning audio off and on, and IP change handling. The device
 * calls fill C integer out-parameters and return a native array, so the tests borrow CallStats
 * memory for those integers and walk the array by address. The call tests build on registered()
 * and connected() from the base class and judge audio by the levels each side measures.
 */
package PGi.Softphone.SWIG;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class AudioAndNetworkTest extends SoftphoneTestBase {
  /**
   * 4 + 256 + 4 + 4 = 268 bytes per device, so device 2 starts 536 bytes after device 0.
   */
  static final int AUDIO_DEVICE_SIZE = 4 + 256 + 4 + 4; // sizeof(AudioDevice) in softphone.h

  // A CallStats is native memory whose first two fields are unsigned ints: the tests hand them out as
  // the int pointers that the device calls fill.
  static List<AudioDevice> devices() {
    CallStats count = new CallStats();
    // getAudioDevices writes the device count into the borrowed field and returns the first
    // element of a contiguous array; false marks the wrapper as not owning that memory.
    AudioDevice first = PgiSoftphone.getAudioDevices(new SWIGTYPE_p_unsigned_int(CallStats.getCPtr(count), false));
    List<AudioDevice> devices = new ArrayList<>();
    // The count is read back through getDown_packet_count, the field at offset 0 that received it.
    for (int i = 0; i < count.getDown_packet_count(); i++)
      devices.add(new AudioDevice(AudioDevice.getCPtr(first) + (long) i * AUDIO_DEVICE_SIZE, false));
    return devices;
  }

  static AudioDevice named(List<AudioDevice> devices, String name) {
    // The first device whose name contains the text wins; if none matches, orElseThrow throws
    // NoSuchElementException.
    return devices.stream().filter(d -> d.getName().contains(name)).findFirst().orElseThrow();
  }

  @Test
  void devicesAreListedAndTheSelectionIsKept() {
    List<AudioDevice> devices = devices();
    // A device's index equals its position in the array, which the selection calls below rely on.
    for (int i = 0; i < devices.size(); i++) assertEquals(i, devices.get(i).getIndex());
    AudioDevice sine = named(devices, "Sine source"), silence = named(devices, "Null Input"), speaker = named(devices, "Null Output");
    assertEquals(1, sine.getInputChannels());
    assertEquals(0, sine.getOutputChannels());
    assertEquals(1, speaker.getOutputChannels());

    CallStats selected = new CallStats();
    // The input index goes to offset 0 and the output index to offset 4, read back as down and up
    // packet counts.
    SWIGTYPE_p_int in = new SWIGTYPE_p_int(CallStats.getCPtr(selected), false);
    SWIGTYPE_p_int out = new SWIGTYPE_p_int(CallStats.getCPtr(selected) + 4, false);
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.getSelectedAudioDevice(in, out));
    // Before any selection, the input in use is the sine source.
    assertEquals(sine.getIndex(), selected.getDown_packet_count());
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.setSelectedAudioDevice(silence.getIndex(), speaker.getIndex()));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.getSelectedAudioDevice(in, out));
    assertEquals(silence.getIndex(), selected.getDown_packet_count());
    assertEquals(speaker.getIndex(), selected.getUp_packet_count());

    // An input index equal to the device count is one past the end; a negative output index and a
    // null pointer are rejected too.
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_INVALID_ARG, PgiSoftphone.setSelectedAudioDevice(devices.size(), 0));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_INVALID_ARG, PgiSoftphone.setSelectedAudioDevice(0, -1));
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_INVALID_ARG, PgiSoftphone.getSelectedAudioDevice(null, out));
  }

  @Test
  void opusOffMakesCallsNegotiateAnotherCodec() {
    // Turned off before any account or call exists, so every offer made in this test is built
    // without opus.
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.enableOpus(false));
    SWIGTYPE_p_void alice = registered("alice");
    registered("bob");
    SWIGTYPE_p_void[] calls = connected(alice, "bob");
    await("stream", () -> events.streams.containsKey(SWIGTYPE_p_void.getCPtr(calls[0])));
    assertNotEquals("opus", events.streams.get(SWIGTYPE_p_void.getCPtr(calls[0])).getCodecName());
  }

  @Test
  void audioOffReleasesTheSoundOfRunningCallsAndOnTakesItBack() {
    SWIGTYPE_p_void alice = registered("alice");
    registered("bob");
    SWIGTYPE_p_void[] calls = connected(alice, "bob");
    // Above -30 dBm0 counts as hearing the tone; the same threshold is used again after audio
    // comes back.
    await("the tone at the callee", () -> PgiSoftphone.getLastRxLevel(calls[1], error) > -30);
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.disableAudio());
    assertFalse(PgiSoftphone.isAudioEnabled(error));
    // isAudioEnabled returns the flag and reports its own status through error[0].
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, error[0]);
    // With audio off, the callee's received level has to fall below -100 dBm0 while the call stays
    // up, which the last line checks.
    await("no sound at the callee", () -> PgiSoftphone.getLastRxLevel(calls[1], error) < -100);
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.enableAudio());
    assertTrue(PgiSoftphone.isAudioEnabled(error));
    await("the tone again", () -> PgiSoftphone.getLastRxLevel(calls[1], error) > -30);
    assertFalse(states(calls[0]).contains(CallState.INV_STATE_DISCONNECTED));
  }

  @Test
  void ipChangeEndsOnlyTheCallsOfAccountsSetToHangUp() {
    // Only alice's config asks for calls to be hung up on an IP change; carol keeps the default
    // false.
    SWIGTYPE_p_void alice = registered(config("alice", "alice-secret", true));
    SWIGTYPE_p_void carol = registered("carol");
    registered("bob");
    registered("dave");
    SWIGTYPE_p_void[] ending = connected(alice, "bob"), staying = connected(carol, "dave");
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.handleIpChange());
    await("ip change completed", () -> events.ipChanges.get() == 1);
    await("alice's call ended", () -> states(ending[0]).contains(CallState.INV_STATE_DISCONNECTED));
    // Two "true 200" entries for carol show that she registered again after the change.
    assertEquals(2, Events.of(events.registrations, carol).stream().filter("true 200"::equals).count());
    assertEquals(CallState.INV_STATE_CONFIRMED, PgiSoftphone.getCallInfo(staying[0], error).getCallState());
    assertFalse(states(staying[1]).contains(CallState.INV_STATE_DISCONNECTED));
  }

  @Test
  void ipChangeCompletesWhenTheAccountItWaitsForStopsRegistering() {
    SWIGTYPE_p_void alice = registered("alice");
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.handleIpChange());
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.setRegistration(alice, false));
    await("ip change completed after unregistering", () -> events.ipChanges.get() == 1);
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.setRegistration(alice, true));
    await("registered again", () -> Events.of(events.registrations, alice).lastIndexOf("true 200") > 0);
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.handleIpChange());
    assertEquals(PgiSoftphone.SOFTPHONE_ERROR_NONE, PgiSoftphone.destroyAccount(alice));
    await("ip change completed after destroying", () -> events.ipChanges.get() == 2);
  }
}

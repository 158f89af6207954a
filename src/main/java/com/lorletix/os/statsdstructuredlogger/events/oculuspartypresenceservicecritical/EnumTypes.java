package com.lorletix.os.statsdstructuredlogger.events.oculuspartypresenceservicecritical;

/** String-valued fields of the OculusPartyPresenceServiceCritical atom: each constant's value() is what the atom stores. */
public final class EnumTypes {
  private EnumTypes() {}

  public enum AudioLatencyComponents {
    ;

    private final String value;

    AudioLatencyComponents(String value) {
      this.value = value;
    }

    /** The string stored in the atom's field. */
    public String value() {
      return value;
    }
  }

  public enum PartyNetworkingEngine {
    RSYS("rsys");

    private final String value;

    PartyNetworkingEngine(String value) {
      this.value = value;
    }

    /** The string stored in the atom's field. */
    public String value() {
      return value;
    }
  }

  public enum PartyOperationTypes {
    ACCEPT_CALL("accept_call"),
    ADD_TO_CALL("add_to_call"),
    CANCEL_INVITE_CALL("cancel_invite_call"),
    GET_PLAYBACK_VOLUME("get_playback_volume"),
    INCOMING_RING("incoming_ring"),
    JOIN_CALL("join_call"),
    LEAVE_CALL("leave_call"),
    MAKE_CONNECTION("make_connection"),
    MIC_STATE("mic_state"),
    MIC_STATE_LISTENER("mic_state_listener"),
    REJECT_CALL("reject_call"),
    SERVICEAPIMANAGER_BIND("serviceapimanager_bind"),
    SET_MICROPHONE_STATE("set_microphone_state"),
    SET_PLAYBACK_VOLUME("set_playback_volume"),
    START_INCOMING_VIDEO("start_incoming_video"),
    START_OUTGOING_VIDEO("start_outgoing_video"),
    STOP_INCOMING_VIDEO("stop_incoming_video"),
    STOP_OUTGOING_VIDEO("stop_outgoing_video"),
    VIDEO_RENDER_GET_DECODER_SINK("video_render_get_decoder_sink"),
    VIDEO_RENDER_RELEASE_EGL_RENDERER("video_render_release_egl_renderer"),
    VIDEO_RENDER_RELEASE_SURFACE("video_render_release_surface"),
    VIDEO_RENDER_SET_SURFACE("video_render_set_surface");

    private final String value;

    PartyOperationTypes(String value) {
      this.value = value;
    }

    /** The string stored in the atom's field. */
    public String value() {
      return value;
    }

    /** The constant whose value() is {@code value}; an unknown value is an illegal argument. */
    public static PartyOperationTypes fromValue(String value) {
      for (PartyOperationTypes type : values()) {
        if (type.value.equals(value)) {
          return type;
        }
      }
      throw new IllegalArgumentException("Unknown PartyOperationTypes value: " + value);
    }
  }

  public enum VideoTypes {
    SCREENSHARE("screenshare"),
    STYLIZED_AVATAR("stylized_avatar");

    private final String value;

    VideoTypes(String value) {
      this.value = value;
    }

    /** The string stored in the atom's field. */
    public String value() {
      return value;
    }
  }
}

/*
 * Declares the shapes of the requests, responses and events that this runtime IPC layer passes for
 * shared sessions, each one a holder of public fields. Every field carries an @Annotations.Index
 * ordinal, and each nested TypeInfos class pairs every field, by name, with a TypeInfo descriptor.
 * Strings map to Type_string and result codes to Type_int32; every byte field and some int fields
 * map to Type_uint8 or Type_uint32. Two list descriptors live on the outer class: one wraps the
 * Participant descriptor obtained from BitFieldUtil, the other wraps Type_string for
 * AnchorsSharedEvent. The abstract outer class only groups these nested types and shared
 * descriptors.
 */
package com.lorletix.colocation.runtimeipc;

import app.holders.BitFieldUtil;
import app.holders.ErrorFactory;

import com.lorletix.runtimeipc.Annotations;
import com.lorletix.runtimeipc.TypeInfo;
import com.lorletix.runtimeipc.TypeInfo_Collection;
import com.lorletix.runtimeipc.TypeInfo_Primitives;

import java.util.List;

@Annotations.Reflect
public abstract class SharedSessionTypes {
  /**
   * Built once, while the outer class initialises, by asking BitFieldUtil for the descriptor of
   * Participant. Static fields initialise in textual order, so this must stay above
   * participantListTypeInfo; moved below it, that field would be built with a null element type.
   */
  public static final TypeInfo participantTypeInfo = BitFieldUtil.getTypeInfo(SharedSessionTypes.Participant.class);
  /**
   * List descriptor whose element type is the Participant descriptor.
   * QuerySharedSessionParticipantsResponse.TypeInfos.participants points at this shared instance
   * instead of building its own.
   */
  public static final TypeInfo participantListTypeInfo = new TypeInfo_Collection(List.class, SharedSessionTypes.participantTypeInfo);

  /**
   * A subclass constructor reaches this body through its implicit super() call and fails there,
   * either inside createAndThrow or when the value it returns is thrown. Instances of the outer
   * class therefore can't be completed.
   */
  public SharedSessionTypes() {
    throw ErrorFactory.createAndThrow();
  }

  @Annotations.Reflect
  public static class Participant {
    /**
     * In every class here the indexes run from 0 upward with no gaps; Participant uses 0 for id
     * and 1 for appInfo, so a field added in the same pattern would take 2.
     */
    @Annotations.Index(0)
    public String id;
    @Annotations.Index(1)
    public String appInfo;

    @Annotations.Reflect
    public static class TypeInfos {
      public static final TypeInfo id = TypeInfo_Primitives.Type_string;
      /**
       * Copies the id entry that is already assigned, so both resolve to
       * TypeInfo_Primitives.Type_string. This works only because id is declared first; if the
       * order were reversed, the qualified read would see null during class initialisation.
       */
      public static final TypeInfo appInfo = TypeInfos.id;
    }
  }

  @Annotations.Reflect
  public static class AnchorsSharedEvent {
    @Annotations.Index(0)
    public String sessionUuid;
    /**
     * Assigned at construction from BitFieldUtil.newArrayList(), unlike the String fields beside
     * it, which start null.
     */
    @Annotations.Index(1)
    public List<String> uuids = BitFieldUtil.newArrayList();

    @Annotations.Reflect
    public static class TypeInfos {
      public static final TypeInfo sessionUuid = TypeInfo_Primitives.Type_string;
      /**
       * Reads stringListTypeInfo, declared at the bottom of the outer class. Accessing it first
       * runs the outer class's initialisation to completion, so the reference is already set by
       * the time this nested class copies it.
       */
      public static final TypeInfo uuids = SharedSessionTypes.stringListTypeInfo;
    }
  }

  @Annotations.Reflect
  public static class ParticipantAppInfoChangedEvent
  {
    /**
     * Every event class in this file opens with sessionUuid at index 0, followed by its
     * event-specific fields.
     */
    @Annotations.Index(0)
    public String sessionUuid;
    @Annotations.Index(1)
    public String participantId;
    @Annotations.Index(2)
    public String participantAppInfo;

    @Annotations.Reflect
    public static class TypeInfos
    {
      public static final TypeInfo sessionUuid = TypeInfo_Primitives.Type_string;
      public static final TypeInfo participantId = TypeInfo_Primitives.Type_string;
      public static final TypeInfo participantAppInfo = TypeInfo_Primitives.Type_string;
    }
  }

  @Annotations.Reflect
  public static class AppInfoChangedEvent
  {
    @Annotations.Index(0)
    public String sessionUuid;
    @Annotations.Index(1)
    public String appInfo;

    @Annotations.Reflect
    public static class TypeInfos
    {
      public static final TypeInfo sessionUuid = TypeInfo_Primitives.Type_string;
      public static final TypeInfo appInfo = TypeInfo_Primitives.Type_string;
    }
  }

  @Annotations.Reflect
  public static class DiscoverabilityModeChangedEvent {
    @Annotations.Index(0)
    public String sessionUuid;
    /**
     * A Java byte is signed (−128 to 127), while its descriptor is Type_uint8. A mode of 200, for
     * example, is held here as (byte) 200 = −56, so numeric comparisons need value & 0xFF.
     */
    @Annotations.Index(1)
    public byte discoverabilityMode;

    @Annotations.Reflect
    public static class TypeInfos {
      public static final TypeInfo sessionUuid = TypeInfo_Primitives.Type_string;
      public static final TypeInfo discoverabilityMode = TypeInfo_Primitives.Type_uint8;
    }
  }

  @Annotations.Reflect
  public static class ParticipantChangedEvent {
    @Annotations.Index(0)
    public String sessionUuid;
    @Annotations.Index(1)
    public String participantId;
    @Annotations.Index(2)
    public String participantAppInfo;
    /**
     * Indexes 0 to 2 match ParticipantAppInfoChangedEvent field for field; this flag at index 3 is
     * the only added slot.
     */
    @Annotations.Index(3)
    public boolean isJoinEvent;

    @Annotations.Reflect
    public static class TypeInfos
    {
      public static final TypeInfo sessionUuid = TypeInfo_Primitives.Type_string;
      public static final TypeInfo participantId = TypeInfo_Primitives.Type_string;
      public static final TypeInfo participantAppInfo = TypeInfo_Primitives.Type_string;
      public static final TypeInfo isJoinEvent = TypeInfo_Primitives.Type_bool;
    }
  }

  /** Response for CreateSharedSessionRequest */
  @Annotations.Reflect
  public static class CreateSharedSessionResponse {
    /**
     * In each response here that has a result field, result takes index 0 and requestId index 1,
     * while each request keeps requestId at index 0.
     */
    @Annotations.Index(0)
    public int result;
    @Annotations.Index(1)
    public String requestId;
    @Annotations.Index(2)
    public String uuid;
    @Annotations.Index(3)
    public String creatorParticipantId;

    public CreateSharedSessionResponse() {}

    /**
     * The int argument is ignored and the body is empty, so every field keeps its default (result
     * 0, strings null), just as with the no-argument constructor. The same holds for every other
     * (int) constructor in this file.
     */
    public CreateSharedSessionResponse(int i) {}

    @Annotations.Reflect
    public static class TypeInfos {
      public static final TypeInfo result = TypeInfo_Primitives.Type_int32;
      public static final TypeInfo requestId = TypeInfo_Primitives.Type_string;
      public static final TypeInfo uuid = TypeInfo_Primitives.Type_string;
      public static final TypeInfo creatorParticipantId = TypeInfo_Primitives.Type_string;
    }
  }

  /** Request to create the shared session */
  @Annotations.Reflect
  public static class CreateSharedSessionRequest {
    @Annotations.Index(0)
    public String requestId;
    @Annotations.Index(1)
    public String displayName;
    /**
     * Same pairing of a signed byte with Type_uint8 as discoverabilityMode, so values from 128 to
     * 255 read back negative here.
     */
    @Annotations.Index(2)
    public byte joinPolicy;
    @Annotations.Index(3)
    public String appInfo;
    /**
     * A field of this name appears in CreateSharedSessionRequest, DiscoverabilityModeChangedEvent
     * and SetSharedSessionDiscoverabilityModeRequest, each time as a byte under Type_uint8.
     */
    @Annotations.Index(4)
    public byte discoverabilityMode;
    @Annotations.Index(5)
    public String hostApplicationInfo;

    @Annotations.Reflect
    public static class TypeInfos {
      public static final TypeInfo requestId = TypeInfo_Primitives.Type_string;
      public static final TypeInfo displayName = TypeInfo_Primitives.Type_string;
      public static final TypeInfo joinPolicy = TypeInfo_Primitives.Type_uint8;
      public static final TypeInfo appInfo = TypeInfo_Primitives.Type_string;
      public static final TypeInfo discoverabilityMode = TypeInfo_Primitives.Type_uint8;
      public static final TypeInfo hostApplicationInfo = TypeInfo_Primitives.Type_string;
    }
  }

  /** Response for QuerySharedSessionParticipantsRequest */
  @Annotations.Reflect
  public static class QuerySharedSessionParticipantsResponse {
    @Annotations.Index(0)
    public int result;
    @Annotations.Index(1)
    public String requestId;
    /**
     * Its descriptor is the shared participantListTypeInfo, so each element is described by the
     * Participant descriptor that BitFieldUtil returned.
     */
    @Annotations.Index(2)
    public List<SharedSessionTypes.Participant> participants
      = BitFieldUtil.newArrayList();
    /**
     * Set independently of participants: nothing in this class keeps it equal to
     * participants.size(). As a Java int under Type_uint32, any count above 2147483647 would
     * appear negative.
     */
    @Annotations.Index(3)
    public int participantCount;

    @Annotations.Reflect
    public static class TypeInfos {
      public static final TypeInfo result = TypeInfo_Primitives.Type_int32;
      public static final TypeInfo requestId = TypeInfo_Primitives.Type_string;
      public static final TypeInfo participants = SharedSessionTypes.participantListTypeInfo;
      public static final TypeInfo participantCount = TypeInfo_Primitives.Type_uint32;
    }
  }

  /** Request to list all session participants */
  @Annotations.Reflect
  public static class QuerySharedSessionParticipantsRequest {
    /**
     * The only session-bound field besides requestId. Response data comes back in
     * QuerySharedSessionParticipantsResponse, which declares no constructors and so has only the
     * implicit no-argument one.
     */
    @Annotations.Index(0)
    public String requestId;
    @Annotations.Index(1)
    public String sessionUuid;

    @Annotations.Reflect
    public static class TypeInfos {
      public static final TypeInfo requestId = TypeInfo_Primitives.Type_string;
      public static final TypeInfo sessionUuid = TypeInfo_Primitives.Type_string;
    }
  }

  /** Request to let a user join an existing session. */
  @Annotations.Reflect
  public static class JoinSharedSessionRequest {
    @Annotations.Index(0)
    public String requestId;
    @Annotations.Index(1)
    public String sessionUuid;
    @Annotations.Index(2)
    public String joinerAppInfo;

    @Annotations.Reflect
    public static class TypeInfos {
      public static final TypeInfo requestId = TypeInfo_Primitives.Type_string;
      public static final TypeInfo sessionUuid = TypeInfo_Primitives.Type_string;
      public static final TypeInfo joinerAppInfo = TypeInfo_Primitives.Type_string;
    }
  }

  /** Response for JoinSharedSessionRequest */
  @Annotations.Reflect
  public static class JoinSharedSessionResponse {
    @Annotations.Index(0)
    public int result;
    @Annotations.Index(1)
    public String requestId;
    @Annotations.Index(2)
    public String sessionUuid;
    /**
     * Repeats the request's sessionUuid and joinerAppInfo names, each one index later than in
     * JoinSharedSessionRequest because result occupies index 0; joinerParticipantId then follows
     * at index 4.
     */
    @Annotations.Index(3)
    public String joinerAppInfo;
    @Annotations.Index(4)
    public String joinerParticipantId;

    public JoinSharedSessionResponse() {}

    public JoinSharedSessionResponse(int i) {}

    @Annotations.Reflect
    public static class TypeInfos {
      public static final TypeInfo result = TypeInfo_Primitives.Type_int32;
      public static final TypeInfo requestId = TypeInfo_Primitives.Type_string;
      public static final TypeInfo sessionUuid = TypeInfo_Primitives.Type_string;
      public static final TypeInfo joinerAppInfo = TypeInfo_Primitives.Type_string;
      public static final TypeInfo joinerParticipantId = TypeInfo_Primitives.Type_string;
    }
  }

  /** Request to let a user leave a session. */
  @Annotations.Reflect
  public static class LeaveSharedSessionRequest {
    @Annotations.Index(0)
    public String requestId;
    @Annotations.Index(1)
    public String sessionUuid;

    @Annotations.Reflect
    public static class TypeInfos {
      public static final TypeInfo requestId = TypeInfo_Primitives.Type_string;
      public static final TypeInfo sessionUuid = TypeInfo_Primitives.Type_string;
    }
  }

  /** Response for LeaveSharedSessionRequest */
  @Annotations.Reflect
  public static class LeaveSharedSessionResponse {
    @Annotations.Index(0)
    public int result;
    @Annotations.Index(1)
    public String requestId;
    /**
     * Mirrors LeaveSharedSessionRequest the same way: requestId and sessionUuid each shift up by
     * one index to make room for result.
     */
    @Annotations.Index(2)
    public String sessionUuid;

    public LeaveSharedSessionResponse() {}

    public LeaveSharedSessionResponse(int i) {}

    @Annotations.Reflect
    public static class TypeInfos {
      public static final TypeInfo result = TypeInfo_Primitives.Type_int32;
      public static final TypeInfo requestId = TypeInfo_Primitives.Type_string;
      public static final TypeInfo sessionUuid = TypeInfo_Primitives.Type_string;
    }
  }

  @Annotations.Reflect
  public static class StartDiscoveryRequest {
    @Annotations.Index(0)
    public String requestId;
    /**
     * Another signed int under Type_uint32, with the same range caveat as participantCount: a
     * value above 2147483647 would read as negative here.
     */
    @Annotations.Index(1)
    public int scanMaxTimeSec;

    @Annotations.Reflect
    public static class TypeInfos {
      public static final TypeInfo requestId = TypeInfo_Primitives.Type_string;
      public static final TypeInfo scanMaxTimeSec = TypeInfo_Primitives.Type_uint32;
    }
  }

  @Annotations.Reflect
  public static class StopDiscoveryRequest {
    /**
     * StopDiscoveryRequest carries nothing but its requestId, so its message has a single slot at
     * index 0.
     */
    @Annotations.Index(0)
    public String requestId;

    @Annotations.Reflect
    public static class TypeInfos {
      public static final TypeInfo requestId = TypeInfo_Primitives.Type_string;
    }
  }

  @Annotations.Reflect
  public static class UpdateSharedSessionParticipantRequest {
    @Annotations.Index(0)
    public String requestId;
    /**
     * Carries the session and the new participantAppInfo but no participant id field, unlike
     * ParticipantAppInfoChangedEvent, which has one at index 1.
     */
    @Annotations.Index(1)
    public String sessionUuid;
    @Annotations.Index(2)
    public String participantAppInfo;

    @Annotations.Reflect
    public static class TypeInfos {
      public static final TypeInfo requestId = TypeInfo_Primitives.Type_string;
      public static final TypeInfo sessionUuid = TypeInfo_Primitives.Type_string;
      public static final TypeInfo participantAppInfo = TypeInfo_Primitives.Type_string;
    }
  }

  @Annotations.Reflect
  public static class UpdateSharedSessionParticipantResponse
  {
    @Annotations.Index(0)
    public int result;
    /**
     * UpdateSharedSessionParticipantResponse, SetSharedSessionAppInfoResponse and
     * SetSharedSessionDiscoverabilityModeResponse all carry just result and requestId at the same
     * indexes; only the class tells them apart.
     */
    @Annotations.Index(1)
    public String requestId;

    public UpdateSharedSessionParticipantResponse() {}

    public UpdateSharedSessionParticipantResponse(int i) {}

    @Annotations.Reflect
    public static class TypeInfos
    {
      public static final TypeInfo result = TypeInfo_Primitives.Type_int32;
      public static final TypeInfo requestId = TypeInfo_Primitives.Type_string;
    }
  }

  @Annotations.Reflect
  public static class SetSharedSessionAppInfoRequest
  {
    @Annotations.Index(0)
    public String requestId;
    /**
     * Index layout matches AppInfoChangedEvent shifted by one, since requestId takes index 0 here
     * and the session then follows.
     */
    @Annotations.Index(1)
    public String sessionUuid;
    @Annotations.Index(2)
    public String appInfo;

    @Annotations.Reflect
    public static class TypeInfos
    {
      public static final TypeInfo requestId = TypeInfo_Primitives.Type_string;
      public static final TypeInfo sessionUuid = TypeInfo_Primitives.Type_string;
      public static final TypeInfo appInfo = TypeInfo_Primitives.Type_string;
    }
  }

  @Annotations.Reflect
  public static class SetSharedSessionAppInfoResponse {
    @Annotations.Index(0)
    public int result;
    @Annotations.Index(1)
    public String requestId;

    public SetSharedSessionAppInfoResponse() {}

    public SetSharedSessionAppInfoResponse(int i) {}

    @Annotations.Reflect
    public static class TypeInfos {
      public static final TypeInfo result = TypeInfo_Primitives.Type_int32;
      public static final TypeInfo requestId = TypeInfo_Primitives.Type_string;
    }
  }

  @Annotations.Reflect
  public static class SetSharedSessionDiscoverabilityModeRequest
  {
    @Annotations.Index(0)
    public String requestId;
    @Annotations.Index(1)
    public String sessionUuid;
    @Annotations.Index(2)
    public byte discoverabilityMode;

    @Annotations.Reflect
    public static class TypeInfos
    {
      public static final TypeInfo requestId = TypeInfo_Primitives.Type_string;
      public static final TypeInfo sessionUuid = TypeInfo_Primitives.Type_string;
      public static final TypeInfo discoverabilityMode = TypeInfo_Primitives.Type_uint8;
    }
  }

  @Annotations.Reflect
  public static class SetSharedSessionDiscoverabilityModeResponse {
    @Annotations.Index(0)
    public int result;
    @Annotations.Index(1)
    public String requestId;

    public SetSharedSessionDiscoverabilityModeResponse() {}

    public SetSharedSessionDiscoverabilityModeResponse(int i) {}

    @Annotations.Reflect
    public static class TypeInfos {
      public static final TypeInfo result = TypeInfo_Primitives.Type_int32;
      public static final TypeInfo requestId = TypeInfo_Primitives.Type_string;
    }
  }

  @Annotations.Reflect
  public static class SharedSessionDiscoveryStartedResponse {
    /**
     * SharedSessionDiscoveryErrorResponse has this exact two-field layout too, so a reader can't
     * distinguish the two by their fields alone.
     */
    @Annotations.Index(0)
    public int result;
    @Annotations.Index(1)
    public String requestId;

    public SharedSessionDiscoveryStartedResponse() {}

    public SharedSessionDiscoveryStartedResponse(int i) {}

    @Annotations.Reflect
    public static class TypeInfos {
      public static final TypeInfo result = TypeInfo_Primitives.Type_int32;
      public static final TypeInfo requestId = TypeInfo_Primitives.Type_string;
    }
  }

  @Annotations.Reflect
  public static class SharedSessionDiscoveryEventResponse {
   /**
    * Like SharedSessionDiscoveryEndedResponse, this response has no result field, so requestId
    * sits at index 0 rather than 1.
    */
   @Annotations.Index(0)
   public String requestId;
   @Annotations.Index(1)
   public String sessionUuid;
   @Annotations.Index(2)
   public String displayName;
   @Annotations.Index(3)
   public String appInfo;

    public SharedSessionDiscoveryEventResponse() {}

    public SharedSessionDiscoveryEventResponse(int i) {}

    @Annotations.Reflect
    public static class TypeInfos {
      public static final TypeInfo requestId = TypeInfo_Primitives.Type_string;
      /**
       * Each entry copies the one declared above it, so requestId, sessionUuid, displayName and
       * appInfo all end up as Type_string. Reordering these lines would make a copy read a field
       * not yet assigned and store null.
       */
      public static final TypeInfo sessionUuid = TypeInfos.requestId;
      public static final TypeInfo displayName = TypeInfos.sessionUuid;
      public static final TypeInfo appInfo = TypeInfos.displayName;
    }
  }

  @Annotations.Reflect
  public static class SharedSessionDiscoveryEndedResponse {
   @Annotations.Index(0)
   public String requestId;
   /**
    * A plain int32 code with no result field beside it. The class declares no constructors, so it
    * has only the implicit no-argument one and lacks the (int) overload most responses carry.
    */
   @Annotations.Index(1)
   public int reason;

    @Annotations.Reflect
    public static class TypeInfos {
      public static final TypeInfo requestId = TypeInfo_Primitives.Type_string;
      public static final TypeInfo reason = TypeInfo_Primitives.Type_int32;
    }
  }

  @Annotations.Reflect
  public static class SharedSessionDiscoveryErrorResponse
  {
    @Annotations.Index(0)
    public int result;
    @Annotations.Index(1)
    public String requestId;

    public SharedSessionDiscoveryErrorResponse() {}

    public SharedSessionDiscoveryErrorResponse(int i) {}

    @Annotations.Reflect
    public static class TypeInfos
    {
      public static final TypeInfo result = TypeInfo_Primitives.Type_int32;
      public static final TypeInfo requestId = TypeInfo_Primitives.Type_string;
    }
  }

  @Annotations.Reflect
  public static class VoidResponse {
    /**
     * The only field of VoidResponse, giving the message exactly one indexed slot, a Type_bool at
     * index 0.
     */
    @Annotations.Index(0)
    public boolean dummy;

    public VoidResponse() {}

    public VoidResponse(int i) {}

    @Annotations.Reflect
    public static class TypeInfos {
      public static final TypeInfo dummy = TypeInfo_Primitives.Type_bool;
    }
  }

  /**
   * Declared last, so it is assigned after participantTypeInfo and participantListTypeInfo. A
   * static initialiser placed above it in this class that read it would see null;
   * AnchorsSharedEvent.TypeInfos reaches it from outside, after the outer class has finished
   * initialising.
   */
  public static final TypeInfo stringListTypeInfo = new TypeInfo_Collection(List.class, TypeInfo_Primitives.Type_string);
}

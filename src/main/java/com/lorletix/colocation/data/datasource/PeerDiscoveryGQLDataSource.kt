/*
 * Creates, deletes, queries and updates discoverable peers through GraphQL. Each public method
 * builds call input and variables, wraps them in a GraphQLRequest and passes it to
 * makeGraphQLRequest. That method gets a query executor and suspends the coroutine until the
 * executor's success or error callback resumes it. The success lambdas turn the response node into
 * a Peer or a result code. Failures go to PeerDiscoveryGQLErrorCallback.onError. resumeIfActive is
 * used for every resume so that a continuation that is no longer active is not resumed again.
 */
package com.lorletix.colocation.data.datasource

import app.holders.CallInputBuilder
import app.holders.ClientLogger
import app.holders.Consumer2
import app.holders.CreateDiscoverablePeerModel
import app.holders.CreateDiscoverablePeerNode
import app.holders.DeleteDiscoverablePeerModel
import app.holders.DeleteDiscoverablePeerNode
import app.holders.ErrorHandler
import app.holders.GraphQLNode
import app.holders.GraphQLRequest
import app.holders.GraphQLResponse
import app.holders.GraphQlVariables
import app.holders.QueryDiscoverablePeerModel
import app.holders.QueryDiscoverablePeerNode
import app.holders.ResponseWrapper
import app.holders.Subscriber
import app.holders.UpdateDiscoverabilityModel
import com.facebook.graphql.calls.GraphQlCallInput
import com.lorletix.colocation.common.ColocationServiceResult
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.colocation.common.DiscoverabilityMode
import com.lorletix.colocation.common.GraphQLUtil
import com.lorletix.colocation.model.Peer
import com.lorletix.graphql.oculus.colocation.XRCreateDiscoverablePeerResponse
import com.lorletix.graphql.oculus.colocation.XRDeleteDiscoverablePeerResponse
import com.lorletix.graphql.oculus.colocation.XRQueryDiscoverablePeerResponse
import com.lorletix.graphql.oculus.colocation.XRUpdateDiscoverablePeerDiscoverabilityMutationResponse
import com.lorletix.xrfury.Checkpoint
import com.lorletix.xrfury.Span
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class PeerDiscoveryGQLDataSource : IPeerDiscoveryDataSource {

    /**
     * A single helper shared by every request made through this instance; each request asks it for
     * a query executor.
     */
    private val graphQLUtil = GraphQLUtil()

    /**
     * Returns whatever ColocationServiceResult the supplied callbacks resume the continuation
     * with. Each callback must resume the continuation it is given, or the caller stays suspended.
     * The type parameter TGQLResponse is only named by callers and is not used in the body.
     */
    private suspend fun <TGQLResponse, TResponse> makeGraphQLRequest(
        request: Subscriber,
        checkpoint: Checkpoint,
        onGQLSuccess: (ResponseWrapper,
                       CancellableContinuation<ColocationServiceResult<TResponse>>) -> Unit,
        onGQLError: (Throwable,
                     CancellableContinuation<ColocationServiceResult<TResponse>>) -> Unit
    ): ColocationServiceResult<TResponse> {
        try {
            // Asks for an executor with 5000L as the limit. If the code is not a success, the
            // method ends here and no request is sent.
            val localResult = graphQLUtil.tryAndGetGraphQlQueryExecutor(5000L)
            if (!localResult.code.success())
                // Resumes straight away with the failure code and no value, so callers get a
                // result of the same type as after a real request.
                return suspendCancellableCoroutine { cont ->
                    cont.resumeIfActive(ColocationServiceResult(localResult.code))
                }
            val queryExecutor = localResult.value()
            // The span takes the caller's checkpoint as its explicit parent. use closes it when
            // this block returns, which may be before the executor invokes either callback.
            return suspendCancellableCoroutine { cont ->
                Span.openWithExplicitParent(checkpoint).use {
                    queryExecutor.executor.execute(
                        ErrorHandler {
                            ClientLogger.error(
                                TAG,
                                "Failed GQL request: " + (request as GraphQLRequest<*>).mName
                            )
                            onGQLError(it, cont)
                        },
                        Consumer2 {
                            onGQLSuccess(it, cont)
                        },
                        request
                    )
                }
            }
        } catch (e: Throwable) {
            // Any throwable raised while getting the executor or submitting the request goes to
            // the same onGQLError callback, inside a span, so callers see one error path.
            return suspendCancellableCoroutine { cont ->
                Span.openWithExplicitParent(checkpoint).use {
                    onGQLError(e, cont)
                }
            }
        }
    }

    /**
     * isActive is false once the continuation is cancelled or already resumed, so a late or second
     * callback does nothing.
     */
    fun<T> CancellableContinuation<T>.resumeIfActive(result: T) {
        if (isActive) resume(result)
    }

    /**
     * The uuid in the response becomes the peer id. The returned Peer repeats clientApp and
     * metadata from the arguments rather than reading them back from the response.
     */
    override suspend fun createPeer(
        clientApp: String,
        metadata: String,
        mode: DiscoverabilityMode,
        checkpoint: Checkpoint
    ): ColocationServiceResult<Peer> {
        val callInput = GraphQlCallInput.FACTORY.newInput()
        CallInputBuilder.put(callInput, "client_app", clientApp)
        CallInputBuilder.put(callInput, "metadata", metadata)
        val variables = GraphQlVariables.create(callInput, mode.toWWWEnum(), "discoverability_mode")
        return makeGraphQLRequest<XRCreateDiscoverablePeerResponse, Peer>(
            GraphQLRequest(
                "XRCreateDiscoverablePeer",
                variables,
                CreateDiscoverablePeerModel::class.java,
                null,
                null,
                true,
                "oculus-android-oculus-schema"
            ),
            checkpoint,
            { response, cont ->
                val node = (response as GraphQLResponse).mData as GraphQLNode?
                val createDiscoverablePeerNode =
                    node?.getNode("xfb_xr_create_discoverable_peer", CreateDiscoverablePeerNode::class.java)
                // The uuid is read only when both the data node and the create node are present,
                // because the safe calls make it null otherwise.
                val colocationId = createDiscoverablePeerNode?.getString("uuid")
                // A missing node at any level gives the same ERROR_CLOUD_RETURNED_NULL_RESPONSE
                // code, so callers cannot tell which part was absent.
                if (node == null || createDiscoverablePeerNode == null || colocationId == null) {
                    ClientLogger.error(TAG, "Create returned null response. Calling onError.")
                    cont.resumeIfActive(
                        ColocationServiceResult(
                            ColocationServiceResultCode.ERROR_CLOUD_RETURNED_NULL_RESPONSE
                        )
                    )
                } else {
                    cont.resumeIfActive(
                        ColocationServiceResult(
                            Peer(colocationId, clientApp, metadata)
                        )
                    )
                }
            },
            { e, cont -> PeerDiscoveryGQLErrorCallback.onError(this, e, cont) }
        )
    }

    /**
     * Uses Unit as the value type and returns only the code of the result.
     */
    override suspend fun deletePeer(
        peerUuid: String,
        clientApp: String,
        checkpoint: Checkpoint
    ): ColocationServiceResultCode {
        val callInput = GraphQlCallInput.FACTORY.newInput()
        CallInputBuilder.put(callInput, "peer_uuid", peerUuid)
        val variables = GraphQlVariables.create(callInput, clientApp, "client_app")
        return makeGraphQLRequest<XRDeleteDiscoverablePeerResponse, Unit>(
            GraphQLRequest(
                "XRDeleteDiscoverablePeer",
                variables,
                DeleteDiscoverablePeerModel::class.java,
                null,
                null,
                true,
                "oculus-android-oculus-schema"
            ),
            checkpoint,
            { response, cont ->
                val node = response.let { (it as GraphQLResponse).mData as GraphQLNode? }
                val deleteDiscoverablePeerNode =
                    node?.getNode("xfb_xr_delete_discoverable_peer", DeleteDiscoverablePeerNode::class.java)
                // "success" may arrive either as a boolean or as an integer flag
                val json = deleteDiscoverablePeerNode?.json
                // optBoolean returns its default when the value is not a boolean, so the default
                // is the integer check. For example, true gives true, 1 gives true, 0 gives false,
                // and a missing key gives optInt's 0, which means false. A null json leaves
                // isSuccess null.
                val isSuccess = json?.let { it.optBoolean("success", it.optInt("success") == 1) }
                val code =
                    when (node == null || isSuccess != true) {
                        true ->
                            ColocationServiceResultCode.ERROR_CLOUD_RETURNED_NULL_RESPONSE
                        false ->
                            ColocationServiceResultCode.SUCCESS
                    }
                ClientLogger.info(TAG, "Delete peer result: $code")
                cont.resumeIfActive(ColocationServiceResult(code))
            },
            { e, cont -> PeerDiscoveryGQLErrorCallback.onError(this, e, cont) }
        ).code
    }

    /**
     * The returned Peer takes its id from the requested peerUuid and its client app and metadata
     * from the response. Unlike the other three requests, this one passes false as the boolean
     * argument of GraphQLRequest.
     */
    override suspend fun queryPeer(
        peerUuid: String,
        clientApp: String,
        checkpoint: Checkpoint
    ): ColocationServiceResult<Peer> {
        val callInput = GraphQlCallInput.FACTORY.newInput()
        CallInputBuilder.put(callInput, "peer_uuid", peerUuid)
        val variables = GraphQlVariables.create(callInput, clientApp, "client_app")
        return makeGraphQLRequest<XRQueryDiscoverablePeerResponse, Peer>(
            GraphQLRequest(
                "XRQueryDiscoverablePeer",
                variables,
                QueryDiscoverablePeerModel::class.java,
                null,
                null,
                false,
                "oculus-android-oculus-schema"
            ),
            checkpoint,
            { response, cont ->
                val node = (response as GraphQLResponse).mData as GraphQLNode?
                val queryDiscoverablePeerNode =
                    node?.getNode("xr_query_discoverable_peer", QueryDiscoverablePeerNode::class.java)
                val metaData = queryDiscoverablePeerNode?.getString("metadata")
                val app = queryDiscoverablePeerNode?.getString("client_app")
                // Both fields must be present. A null query node makes both null and lands here
                // too.
                if (metaData == null || app == null) {
                    ClientLogger.error(TAG, "Query returned null response. Calling onError.")
                    cont.resumeIfActive(
                        ColocationServiceResult(
                            ColocationServiceResultCode.ERROR_CLOUD_RETURNED_NULL_RESPONSE
                        )
                    )
                } else {
                    ClientLogger.info(TAG, "Query succeeded. Calling onSuccess.")
                    cont.resumeIfActive(
                        ColocationServiceResult(
                            Peer(
                                peerUuid,
                                app,
                                metaData
                            )
                        )
                    )
                }
            },
            { e, cont -> PeerDiscoveryGQLErrorCallback.onError(this, e, cont) }
        )
    }

    /**
     * Sends only the discoverability mode, with no peer id or client app in the variables.
     */
    override suspend fun updateDiscoverability(
        mode: DiscoverabilityMode,
        checkpoint: Checkpoint
    ): ColocationServiceResultCode {
        val discoverabilityMode = mode.toWWWEnum()
        val variables = GraphQlVariables.create(
            GraphQlCallInput.FACTORY.newInput(),
            discoverabilityMode,
            "discoverability_mode"
        )
        return makeGraphQLRequest<XRUpdateDiscoverablePeerDiscoverabilityMutationResponse, Unit>(
            GraphQLRequest(
                "XRUpdateDiscoverablePeerDiscoverabilityMutation",
                variables,
                UpdateDiscoverabilityModel::class.java,
                null,
                null,
                true,
                "oculus-android-oculus-schema"
            ),
            checkpoint,
            { _, cont ->
                val code = ColocationServiceResultCode.SUCCESS
                ClientLogger.info(TAG, "Update peer discoverability: $code")
                cont.resumeIfActive(ColocationServiceResult(code))
            },
            { e, cont -> PeerDiscoveryGQLErrorCallback.onError(this, e, cont) }
        ).code
    }

    companion object {
        /**
         * Log tag for every message from this class.
         */
        val TAG = "PeerDiscoveryGQLDataSource"
    }
}

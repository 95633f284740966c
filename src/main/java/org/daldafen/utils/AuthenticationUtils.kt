/*
 * Signs a user in to Firebase through Google or Facebook, and signs them out of Firebase, Facebook
 * and Google. setUp has to run first, because it stores the listener and builds the Google client
 * and the Firebase handle that the other paths use. A sign-in starts with signInGoogle or
 * signInFacebook, and the host activity forwards its result to onActivityResult. That method sends
 * the result by request code either to the Google path or to the Facebook callback manager. Both
 * paths end in firebaseAuth, which trades the provider credential for a Firebase session and
 * reports the outcome to the listener.
 */
package org.daldafen.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.draritro.english_words.R
import org.daldafen.utils.analytics.AnalyticUtils

class AuthenticationUtils(private val context: Context, private val analyticUtils: AnalyticUtils) {

    /**
     * Assigned only in setUp, so any callback or logout that reaches this field before setUp
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var authenticationListener: AuthenticationListener

    private var mGoogleSignInClient: GoogleSignInClient? = null
    private lateinit var auth: FirebaseAuth
    /**
     * Set to true when a Google or Facebook sign-in starts, and set back to false on a non-OK
     * activity result, a Google or Facebook failure or cancel, a thrown Firebase call, or a
     * finished Firebase task.
     */
    var isLoginInProgress: Boolean = false

    companion object {
        /**
         * Passed to startActivityForResult in signInGoogle and matched again in onActivityResult,
         * which sends that result down the Google path.
         */
        const val RC_SIGN_IN = 9001
        const val TAG = "AuthenticationUtils"
    }

    /**
     * Created once per instance, so the manager that signInFacebook registers its callback on is
     * the same one that onActivityResult forwards Facebook results to.
     */
    private val facebookCallbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * signInStart fires before the asynchronous call. The try/catch only covers exceptions thrown
     * while starting the call, because a failure of the task itself arrives later in the else
     * branch of the completion listener.
     */
    private fun firebaseAuth(authCredential: AuthCredential) {
        authenticationListener.signInStart()
        try {
            auth.signInWithCredential(authCredential)
                .addOnCompleteListener { task ->
                    isLoginInProgress = false
                    // A successful task with a null current user still counts as a failure, and
                    // this check is also what stands behind the !! below.
                    if (task.isSuccessful && auth.currentUser != null) {
                        // Sign in success, update UI with the signed-in user's information
                        analyticUtils.login(authCredential.provider)
                        authenticationListener.signInComplete(auth.currentUser!!)
                    } else {
                        // If sign in fails, display a message to the user.
                        analyticUtils.logEvent("profile_login_fail_firebase_1", null)
                        authenticationListener.signInError()
                    }
                }
        } catch (e: Exception) {
            Log.e(TAG, "firebaseAuth exception: ${e.message}")
            isLoginInProgress = false
            analyticUtils.logEvent("profile_login_fail_firebase_2", null)
            Firebase.crashlytics.recordException(e)
            authenticationListener.signInError()
        }
    }

    private fun firebaseAuthWithFacebook(token: AccessToken) {
        Log.e(TAG, "facebook handleFacebookAccessToken")
        // token.token is the raw Facebook access token string that FacebookAuthProvider turns into
        // a Firebase credential.
        val credential = FacebookAuthProvider.getCredential(token.token)
        firebaseAuth(credential)
    }

    private fun firebaseAuthWithGoogle(idToken: String?) {
        // Only the Google ID token is supplied, and the access-token argument is null; the token
        // exists because setUp requested it with requestIdToken.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        firebaseAuth(credential)
    }

    private fun onActivityResultGoogle(data: Intent?) {
        // The Task returned from this call is always completed, no need to attach
        // a listener.
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        // getResult throws ApiException when the Google sign-in did not succeed, so the catch
        // block is the Google failure path. It clears the flag, logs the failure and calls
        // signInError.
        try {
            // Google Sign In was successful, authenticate with Firebase
            val account = task.getResult(ApiException::class.java)
            firebaseAuthWithGoogle(account.idToken)
        } catch (e: ApiException) {
            Log.e(TAG, "google exception: ${e.message}")
            isLoginInProgress = false
            analyticUtils.logEvent("profile_login_fail_google", null)
            Firebase.crashlytics.recordException(e)
            authenticationListener.signInError()
        }
    }

    /**
     * Analytics, Firebase and Facebook are signed out straight away, and onUpdateUIAfterLogOut
     * fires only after the Google sign-out task ends, whether it succeeded or failed. When
     * mGoogleSignInClient is null the safe calls skip the listener entirely.
     */
    fun logout() {
        analyticUtils.logout()
        Firebase.auth.signOut()
        LoginManager.getInstance().logOut()
        mGoogleSignInClient?.signOut()?.addOnSuccessListener {
            authenticationListener.onUpdateUIAfterLogOut()
        }?.addOnFailureListener {
            authenticationListener.onUpdateUIAfterLogOut()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A non-OK result from either provider only clears the flag and returns. The listener is
        // not told, and the Facebook callback manager never receives the result, so its onCancel
        // is not reached from here.
        if (resultCode != Activity.RESULT_OK) {
            isLoginInProgress = false
            Log.e(TAG, "onActivityResult: NOT success, resultCode: $resultCode")
            return
        }

        when {
            // RC_SIGN_IN is checked first. Any other code goes to Facebook only if the SDK claims
            // it, and an unmatched code is ignored and leaves isLoginInProgress unchanged.
            requestCode == RC_SIGN_IN -> {
                Log.e(TAG, "onActivityResult: google")
                onActivityResultGoogle(data)
            }
            FacebookSdk.isFacebookRequestCode(requestCode) -> {
                Log.e(TAG, "onActivityResult: facebook")
                facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Must run before signInGoogle, logout or any result handling. The web client id is requested
     * as an ID token so that firebaseAuthWithGoogle has a token to give to Firebase.
     */
    fun setUp(authenticationListener: AuthenticationListener) {
        this.authenticationListener = authenticationListener
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
        auth = Firebase.auth
    }

    fun signInFacebook(activity: Activity) {
        Log.e(TAG, "facebook signInFacebook: ")
        isLoginInProgress = true
        LoginManager.getInstance()
            .logInWithReadPermissions(activity, listOf("public_profile", "email"))

        // The callback is registered after the login is launched, which works because the Facebook
        // result only arrives later through onActivityResult and the shared
        // facebookCallbackManager.
        LoginManager.getInstance()
            .registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    Log.d(TAG, "facebook Success Login")
                    firebaseAuthWithFacebook(result.accessToken)
                }

                override fun onCancel() {
                    Log.e(TAG, "facebook onCancel")
                    isLoginInProgress = false
                    analyticUtils.logEvent("profile_login_fail_facebook", null)
                    authenticationListener.signInError()
                }

                override fun onError(error: FacebookException) {
                    Log.e(TAG, "facebook onError: ${error.message}")
                    isLoginInProgress = false
                    Firebase.crashlytics.recordException(error)
                    analyticUtils.logEvent("profile_login_fail_facebook", null)
                    authenticationListener.signInError()
                }
            })
    }

    /**
     * Launches the Google account picker, and the choice comes back to onActivityResult under
     * RC_SIGN_IN.
     */
    fun signInGoogle(activity: Activity) {
        isLoginInProgress = true
        val signInIntent: Intent? = mGoogleSignInClient?.signInIntent
        activity.startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    /**
     * For each Firebase attempt signInStart comes first, followed by signInComplete or
     * signInError. Provider failures before Firebase (Google ApiException, Facebook cancel or
     * error) call only signInError.
     */
    interface AuthenticationListener {
        fun onUpdateUIAfterLogOut()
        fun signInStart()
        fun signInComplete(currentUser: FirebaseUser)
        fun signInError()
    }
}

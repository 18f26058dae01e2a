/*
 * Reads text from a bitmap with on-device ML Kit text recognition and suspends until it finds the
 * first recognized line that parses as a supported link. The recognized lines from every block are
 * flattened in order, and each line is tried with the publisher parser and then the YouTube
 * parser. The first non-blank URL resumes the coroutine. If no line matches, or recognition fails,
 * the coroutine resumes with UrlNotRecognized. A recognizer is created for each call and closed
 * when its task completes or the coroutine is cancelled.
 */
package app.aldabex;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.mlkit.vision.common.InputImage;

import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;

import android.graphics.Bitmap;

import app.link.PublisherUrlParser;
import app.link.YoutubeUrlParser;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import com.galdevia.moremedia.errors.AppError;

import kotlin.sequences.SequencesKt;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AldaBexUsecase {
    public static final Companion Companion = new Companion(null);

    /**
     * Tries the publisher parser first, so a line that matches both formats yields the publisher
     * URL. Returns null only when both parsers report NotFound, and any other result type throws
     * NoWhenBranchMatchedException.
     */
    private final String determineUrl(String line, PublisherUrlParser contentUrlParser, YoutubeUrlParser youtubeUrlParser) {
        String normalizedUrl;
        PublisherUrlParser.ParseResult publisherResult = contentUrlParser.parse(line);
        if (publisherResult instanceof PublisherUrlParser.ParseResult.Found) {
            normalizedUrl = ((PublisherUrlParser.ParseResult.Found) publisherResult).getUrl();
        } else {
            if (!(publisherResult instanceof PublisherUrlParser.ParseResult.NotFound)) {
                throw new NoWhenBranchMatchedException();
            }
            YoutubeUrlParser.YoutubeParseResult youtubeResult = youtubeUrlParser.parse(line);
            if (youtubeResult instanceof YoutubeUrlParser.YoutubeParseResult.Found) {
                normalizedUrl = ((YoutubeUrlParser.YoutubeParseResult.Found) youtubeResult).getNormalizedUrl();
            } else {
                if (!(youtubeResult instanceof YoutubeUrlParser.YoutubeParseResult.NotFound)) {
                    throw new NoWhenBranchMatchedException();
                }
                normalizedUrl = null;
            }
        }
        return normalizedUrl;
    }

    public final Object detectLinks(Bitmap bitmap, Continuation<? super String> continuation) throws AppError.IllegalState {
        // Wraps the caller's continuation so the Task callbacks below can resume it once.
        // initCancellability must run before the continuation is handed to any callback.
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuationImpl.initCancellability();
        // This check runs before any recognizer is created, so a recycled bitmap throws at once
        // instead of resuming the coroutine.
        if (bitmap.isRecycled()) {
            throw new AppError.IllegalState("RunAldaBexUsecase: Bitmap already recycled!", null);
        }
        // A rotation of 0 degrees treats the bitmap as already upright.
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        Intrinsics.checkNotNullExpressionValue(image, "fromBitmap(...)");
        // Each call creates its own recognizer, which is closed once recognition completes, or by
        // the cancellation handler below.
        final TextRecognizer client = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        Intrinsics.checkNotNullExpressionValue(client, "getClient(...)");
        final PublisherUrlParser contentUrlParser = new PublisherUrlParser();
        final YoutubeUrlParser youtubeUrlParser = new YoutubeUrlParser();
        Task<Text> process = client.process(image);
        final CancellableContinuationImpl cancellableContinuationImpl2 = cancellableContinuationImpl;
        process.addOnSuccessListener(new ResultForwarder(new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                invoke((Text) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Text text) {
                // Flattens the lines of all blocks in the order ML Kit returns them, e.g. blocks
                // [[a, b], [c]] become a, b, c.
                List<Text.TextBlock> textBlocks = text.getTextBlocks();
                Intrinsics.checkNotNullExpressionValue(textBlocks, "getTextBlocks(...)");
                ArrayList arrayList = new ArrayList();
                Iterator it = textBlocks.iterator();
                while (it.hasNext()) {
                    List<Text.Line> lines = ((Text.TextBlock) it.next()).getLines();
                    Intrinsics.checkNotNullExpressionValue(lines, "getLines(...)");
                    CollectionsKt.addAll(arrayList, lines);
                }
                Iterable iterable2 = arrayList;
                // Presized to the line count, falling back to 10 when the size is unknown.
                Collection listFrom = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    Text.Line line = (Text.Line) it2.next();
                    listFrom.add(line.getText());
                }
                // The sequence is lazy, so determineUrl runs only until the first non-blank URL
                // and later lines are never parsed. For example, lines "hello", a YouTube link and
                // a publisher link yield the YouTube link.
                Iterator it3 = SequencesKt.mapNotNull(CollectionsKt.asSequence(listFrom), new Function1<String, String>() {
                    @Override // kotlin.jvm.functions.Function1
                    public final String invoke(String line) {
                        String url;
                        Intrinsics.checkNotNullParameter(line, "line");
                        url = AldaBexUsecase.this.determineUrl(line, contentUrlParser, youtubeUrlParser);
                        if (url == null || StringsKt.isBlank(url)) {
                            return null;
                        }
                        return url;
                    }
                }).iterator();
                // An empty sequence, with no lines or no matches, leaves url null.
                String url = it3.hasNext() ? (String) it3.next() : null;
                CancellableContinuation<String> cancellableContinuation = cancellableContinuationImpl2;
                // A null or blank url falls through to the UrlNotRecognized failure.
                if (url != null && !StringsKt.isBlank(url)) {
                    // kotlin.Result is an inline class: a successful result is passed as the bare value
                    cancellableContinuation.resumeWith(url);
                } else {
                    cancellableContinuation.resumeWith(ResultKt.createFailure(new AppError.UrlNotRecognized()));
                }
            }
        })).addOnFailureListener(new FailureHandler(cancellableContinuationImpl));
        // Closes the recognizer whether the task succeeds or fails.
        process.addOnCompleteListener(task -> client.close());
        // If the coroutine is cancelled while recognition is still running, the recognizer is
        // closed without waiting for the task.
        cancellableContinuationImpl2.invokeOnCancellation(new ClientCloser(client));
        // Holds COROUTINE_SUSPENDED while recognition is pending. If a callback has already
        // resumed the continuation, it holds the URL instead, or throws the failure.
        Object result = cancellableContinuationImpl.getResult();
        // Reports the suspension to the coroutine debug probes. The marker itself is returned to
        // the caller.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    /**
     * Has no members beyond its constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Adapts a Kotlin function to the Play services success listener and passes the recognized
     * Text straight through.
     */
    static final class ResultForwarder implements OnSuccessListener {
        private final Function1 function;

        ResultForwarder(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override // com.google.android.gms.tasks.OnSuccessListener
        public final void onSuccess(Object obj) {
            this.function.invoke(obj);
        }
    }

    /**
     * Used as the cancellation handler. The cancellation cause is ignored and only the recognizer
     * is closed.
     */
    static final class ClientCloser implements Function1 {
        final TextRecognizer client;

        ClientCloser(TextRecognizer textRecognizer) {
            this.client = textRecognizer;
        }

        public final void closeClient(Throwable th) {
            this.client.close();
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            closeClient((Throwable) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Turns any recognition exception into the same UrlNotRecognized error that is used when no
     * link is found.
     */
    static final class FailureHandler implements OnFailureListener {
        final CancellableContinuation<? super String> continuation;

        FailureHandler(CancellableContinuation<? super String> cancellableContinuation) {
            this.continuation = cancellableContinuation;
        }

        @Override // com.google.android.gms.tasks.OnFailureListener
        public final void onFailure(Exception e) {
            Intrinsics.checkNotNullParameter(e, "e");
            // Passes the task's exception as the second argument, so the original error stays
            // attached to the failure.
            this.continuation.resumeWith(ResultKt.createFailure(new AppError.UrlNotRecognized(null, e)));
        }
    }
}

// Stand-in for Jolyglot's GsonSpeaker: only constructed and handed to the pass-through RxCache.
package io.victoralbertos.jolyglot;

public class GsonSpeaker {
}

// Library lambdas (Compose runtime, foundation, ui-text font matching and saveable internals) split from ContinuationLambda; kept out of the build because the served library is built instead.
package app.lambda;

import android.graphics.Typeface;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import cache.FontCache;
import collection.HashScatterMap;
import collection.HashScatterSet;
import com.google.android.gms.internal.ads.x_2;
import coroutines.Builders;
import coroutines.CompletionHandle;
import coroutines.CoroutineScope;
import dispatchers.HandlerDispatcher;
import drawing.ContentDrawScope;
import drawscope.DrawScopeDefaults;
import effects.DisposeAction;
import effects.EffectRegistry;
import effects.EmptyDisposable;
import effects.RegisteredEntry;
import effects.RegistryJob;
import flow.StateCell;
import fonts.AsyncFontLoad;
import fonts.AsyncFontResolver;
import fonts.AsyncResult;
import fonts.CachedTypeface;
import fonts.DefaultFontFamily;
import fonts.FallbackTypefaceLoader;
import fonts.Font;
import fonts.FontCacheKey;
import fonts.FontFamily;
import fonts.FontFamilyResolver;
import fonts.FontListFontFamily;
import fonts.FontWeight;
import fonts.GenericFontFamily;
import fonts.ImmediateResult;
import fonts.TypefaceRequest;
import fonts.TypefaceResult;
import geometry.Offsets;
import gestures.Orientation;
import gestures.Request;
import gestures.RequestQueue;
import gestures.ScrollAccumulator;
import gestures.ScrollDelta;
import gestures.ScrollScope;
import gestures.ScrollingLogic;
import graphics.Brush;
import graphics.GenericOutline;
import graphics.Path;
import interaction.ExitInteraction;
import interaction.InteractionSource;
import interaction.StopInteraction;
import keys.KeyInput;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import layout.InsetsHolder;
import layout.InsetsListener;
import layout.OffsetNode;
import lifecycle.CloseableScope;
import nodes.InputHandlerNode;
import observation.ObservedScope;
import placement.PlacementScope;
import placement.Placeable;
import platform.PlatformFontLoader;
import pointers.PointerInput;
import runtime.Composition;
import runtime.ObservedRead;
import runtime.ReadObserver;
import runtime.Recomposer;
import runtime.RecomposerState;
import runtime.TypefaceRequestCache;
import saveable.SaveableParent;
import saveable.SaveableRegistry;
import session.InputSession;
import styles.TypefaceStyles;
import sync.ResponseCache;
import synthesis.Synthesis;
import tasks.ResumeRunnable;
import textfield.PendingRequest;
import textfield.SaveableHolder;
import textfield.TextInputNode;
import textinput.TextFieldValue;
import app.font.TypefaceFactory;
import util.CharUtil;
import viewcompat.ApplyInsetsCompat;
import viewcompat.InsetsAnimationCompat;

/**
 * One Function1 that picks a small callback by label. Each callback casts the two captured values
 * and the invocation argument to the types its branch needs. The label is fixed in the
 * constructor, so an instance always runs the same branch.
 */
public final class ContinuationLambdaLibrary implements Function1 {
   /**
    * Selects the switch branch. Labels 18 to 20 and any label above 27 have no case of their own
    * and reach the default branch.
    */
   public final int label;
   /**
    * The meaning and type of this capture depend on the label. A wrong pairing fails with a
    * ClassCastException at the cast.
    */
   public final Object capture1;
   public final Object capture2;

   public ContinuationLambdaLibrary(int label, Object capture1, Object capture2) {
      this.label = label;
      this.capture1 = capture1;
      this.capture2 = capture2;
   }

   @Override
   public final Object invoke(Object it) {
      // Every branch runs inside this try, so anything thrown, checked or not, leaves through
      // rethrowUnchecked unchanged.
      try {
         switch (this.label) {
            case 0: {
               TextFieldValue previous = (TextFieldValue) this.capture1;
               Function1 onValueChange = (Function1) this.capture2;
               TextFieldValue value = (TextFieldValue) it;
               // Intrinsics.areEqual is a null-safe equals. A value equal to the captured previous
               // one does not reach the callback.
               if (!Intrinsics.areEqual(previous, value)) {
                  onValueChange.invoke(value);
               }
               return Unit.INSTANCE;
            }
            case 1: {
               HighlightState state = (HighlightState) this.capture1;
               Brush brush = (Brush) this.capture2;
               ContentDrawScope scope = (ContentDrawScope) it;
               // The content is drawn first, so the brush rectangle is painted over it. It is
               // painted only while the state reports pressed or hovered.
               scope.drawContent();
               if ((Boolean) state.pressed.getValue() || (Boolean) state.hovered.getValue()) {
                  DrawScopeDefaults.drawRect(scope, brush, 0L, 0L, 0.0F, null, 126);
               }
               return Unit.INSTANCE;
            }
            case 2: {
               CoroutineScope scope = (CoroutineScope) this.capture1;
               EffectRegistry registry = (EffectRegistry) this.capture2;
               // The launched RegistryJob is not tied to the returned EmptyDisposable.
               Builders.launch(scope, null, new RegistryJob(registry, null), 1);
               return new EmptyDisposable();
            }
            case 3: {
               EffectRegistry registry = (EffectRegistry) this.capture1;
               RegisteredEntry entry = (RegisteredEntry) this.capture2;
               // The entry goes into the shared list before the DisposeAction is built. Kind 0
               // selects the action's branch, and the action carries both the registry and the
               // entry.
               registry.entries.add(entry);
               return new DisposeAction(0, registry, entry);
            }
            case 4: {
               Function0 onDismiss = (Function0) this.capture1;
               Function0 shouldClose = (Function0) this.capture2;
               CloseableScope scope = (CloseableScope) it;
               // onDismiss always runs. The scope is closed afterwards when no shouldClose
               // function was captured or when it returns true.
               onDismiss.invoke();
               if (shouldClose != null ? ((Boolean) shouldClose.invoke()).booleanValue() : true) {
                  scope.close();
               }
               return Unit.INSTANCE;
            }
            case 5: {
               InteractionSource source = (InteractionSource) this.capture1;
               StopInteraction interaction = (StopInteraction) this.capture2;
               // The result of tryEmit is ignored, so an interaction the source does not accept is
               // dropped silently.
               source.tryEmit(interaction);
               return Unit.INSTANCE;
            }
            case 6: {
               Path path = (Path) this.capture1;
               Brush brush = (Brush) this.capture2;
               ContentDrawScope scope = (ContentDrawScope) it;
               scope.drawContent();
               // The path is drawn with the brush over the content, which has already been drawn.
               DrawScopeDefaults.drawPath(scope, path, brush, 0.0F, null, 60);
               return Unit.INSTANCE;
            }
            case 7: {
               GenericOutline outline = (GenericOutline) this.capture1;
               Brush brush = (Brush) this.capture2;
               ContentDrawScope scope = (ContentDrawScope) it;
               scope.drawContent();
               // Same as the path case, but the path comes from the captured outline.
               DrawScopeDefaults.drawPath(scope, outline.path, brush, 0.0F, null, 60);
               return Unit.INSTANCE;
            }
            case 8: {
               KeyInput keyInput = (KeyInput) this.capture1;
               Ref.BooleanRef handled = (Ref.BooleanRef) this.capture2;
               // The node is offered the key input even when an earlier node has already handled
               // it. The shared flag only decides what is returned.
               boolean consumed = ((InputHandlerNode) it).onKeyInput(keyInput);
               boolean anyHandled;
               if (!handled.element && !consumed) {
                  anyHandled = false;
               } else {
                  anyHandled = true;
               }
               // handled is sticky across calls. Example: the first node does not consume, so the
               // flag stays false and the call returns true. The second consumes, so the flag
               // becomes true and the call returns false. Every later call returns false whatever
               // its node does.
               handled.element = anyHandled;
               return !anyHandled;
            }
            case 9: {
               PointerInput pointerInput = (PointerInput) this.capture1;
               Ref.BooleanRef handled = (Ref.BooleanRef) this.capture2;
               // Pointer counterpart of the key branch. The node always sees the input, and the
               // shared flag latches true once any node consumes.
               boolean consumed = ((InputHandlerNode) it).onPointerInput(pointerInput);
               boolean anyHandled;
               if (!handled.element && !consumed) {
                  anyHandled = false;
               } else {
                  anyHandled = true;
               }
               handled.element = anyHandled;
               return !anyHandled;
            }
            case 10: {
               InteractionSource source = (InteractionSource) this.capture1;
               ExitInteraction interaction = (ExitInteraction) this.capture2;
               source.tryEmit(interaction);
               return Unit.INSTANCE;
            }
            case 11: {
               RequestQueue queue = (RequestQueue) this.capture1;
               Request request = (Request) this.capture2;
               // Removes the captured request from the queue's request list.
               queue.requests.remove(request);
               return Unit.INSTANCE;
            }
            case 12: {
               ScrollScope scope = (ScrollScope) this.capture1;
               ScrollingLogic logic = (ScrollingLogic) this.capture2;
               ScrollDelta delta = (ScrollDelta) it;
               // A reversed delta flips the sign of the whole offset.
               float direction = delta.reversed ? -1.0F : 1.0F;
               long offset = delta.offset;
               // The orientation picks which of the two Offsets.copy variants is applied before
               // the offset is multiplied by the direction.
               scope.scrollBy(1, Offsets.times(direction, logic.orientation == Orientation.Horizontal
                     ? Offsets.copy(offset, 0.0F, 1) : Offsets.copy(offset, 0.0F, 2)));
               return Unit.INSTANCE;
            }
            case 13: {
               ScrollAccumulator accumulator = (ScrollAccumulator) this.capture1;
               Function1 onDelta = (Function1) this.capture2;
               float pending = accumulator.pendingDelta;
               // pendingDelta is cleared before onDelta runs. Any delta added during the callback
               // is therefore kept for the next flush, and the amount already read is never
               // delivered twice.
               accumulator.pendingDelta = 0.0F;
               onDelta.invoke(pending);
               return Unit.INSTANCE;
            }
            case 14: {
               Set changed = (Set) this.capture1;
               ReadObserver observer = (ReadObserver) this.capture2;
               // Only values in the changed set invalidate anything. For such a value, every scope
               // recorded against it in valueToScopes is added to invalidatedScopes.
               if (changed.contains(it)) {
                  HashScatterMap valueToScopes = observer.valueToScopes;
                  HashScatterSet invalidated = observer.invalidatedScopes;
                  Object scopes = valueToScopes.get(it);
                  if (scopes != null) {
                     // The map holds either a single scope or a set of scopes for a value. Both
                     // shapes end up in invalidated.
                     if (scopes instanceof HashScatterSet) {
                        HashScatterSet scopeSet = (HashScatterSet) scopes;
                        Object[] elements = scopeSet.elements;
                        long[] metadata = scopeSet.metadata;
                        // Groups 0 to lastGroup are visited, so the final metadata word is never
                        // read. Example: length 3 visits groups 0 and 1. With fewer than two words
                        // lastGroup is negative and nothing is scanned.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                           int group = 0;
                           // walks the occupied slots of the set, eight per metadata group
                           while (true) {
                              long slots = metadata[group];
                              // -9187201950435737472L is 0x8080808080808080L. The group is skipped
                              // only when each of its eight bytes has bit 7 set and bit 0 clear.
                              // Those bytes are all 128 or more, so the slot test below would add
                              // nothing from them.
                              if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                 // group − lastGroup is never positive. Example with lastGroup 2:
                                 // at group 0 the difference is −2, its complement is 1, and the
                                 // shift gives 0, so 8 slots are read. At group 2 the difference
                                 // is 0, its complement is −1, and the shift gives 1, so 7 slots
                                 // are read.
                                 int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                 for (int slot = 0; slot < slotCount; slot++) {
                                    // A low byte below 128 marks an occupied slot. Its element
                                    // sits at index group × 8 + slot, which is (group << 3) +
                                    // slot.
                                    if ((0xffL & slots) < 128L) {
                                       invalidated.add((ObservedScope) elements[(group << 3) + slot]);
                                    }
                                    // Moves the next slot's byte into the low position. Only the
                                    // low eight bits are tested, so the sign carried in by the
                                    // shift does not matter.
                                    slots >>= 8;
                                 }
                                 // Fewer than eight slots happens only at the last group, so the
                                 // scan ends there.
                                 if (slotCount != 8) {
                                    break;
                                 }
                              }
                              // Ends the scan at the last group when that group was skipped by the
                              // test above.
                              if (group == lastGroup) {
                                 break;
                              }
                              group++;
                           }
                        }
                     } else {
                        // The single-scope form is added directly.
                        invalidated.add((ObservedScope) scopes);
                     }
                  }
               }
               return Unit.INSTANCE;
            }
            case 15: {
               ReadObserver observer = (ReadObserver) this.capture1;
               ObservedScope scope = (ObservedScope) this.capture2;
               // Each read is queued as a value-and-scope pair in the observer's changes list.
               observer.changes.add(new ObservedRead(it, scope));
               return Unit.INSTANCE;
            }
            case 16: {
               Composition composition = (Composition) this.capture1;
               HashScatterSet readValues = (HashScatterSet) this.capture2;
               // The read always reaches the composition. It is also collected into readValues
               // only when a set was captured.
               composition.recordReadOf(it);
               if (readValues != null) {
                  readValues.add(it);
               }
               return Unit.INSTANCE;
            }
            case 17: {
               Recomposer recomposer = (Recomposer) this.capture1;
               Throwable cause = (Throwable) this.capture2;
               Throwable error = (Throwable) it;
               // The close cause and the ShutDown state are set together under stateLock.
               synchronized (recomposer.stateLock) {
                  if (cause != null) {
                     if (error != null) {
                        // A cancellation is not attached to the cause. Any other error is added to
                        // the cause as suppressed, so the cause stays the primary throwable.
                        if (error instanceof CancellationException) {
                           error = null;
                        }
                        if (error != null) {
                           CharUtil.addSuppressed(cause, error);
                        }
                     }
                  } else {
                     // With no captured cause, closeCause becomes null and the incoming error is
                     // not recorded anywhere.
                     cause = null;
                  }
                  recomposer.closeCause = cause;
                  StateCell state = recomposer.state;
                  RecomposerState shutDown = RecomposerState.ShutDown;
                  // The state moves to ShutDown whether or not there was a cause.
                  state.updateState(null, shutDown);
               }
               return Unit.INSTANCE;
            }
            case 21: {
               HandlerDispatcher dispatcher = (HandlerDispatcher) this.capture1;
               ResumeRunnable runnable = (ResumeRunnable) this.capture2;
               // Removes the captured runnable from the handler's queue.
               dispatcher.handler.removeCallbacks(runnable);
               return Unit.INSTANCE;
            }
            case 22: {
               OffsetNode node = (OffsetNode) this.capture1;
               Placeable placeable = (Placeable) this.capture2;
               PlacementScope scope = (PlacementScope) it;
               // rtlAware chooses placeRelative over place. In both cases the node's x and y are
               // rounded to whole pixels first.
               if (node.rtlAware) {
                  PlacementScope.placeRelative(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y));
               } else {
                  PlacementScope.place(scope, placeable, scope.roundToPx(node.x), scope.roundToPx(node.y));
               }
               return Unit.INSTANCE;
            }
            case 23: {
               InsetsHolder holder = (InsetsHolder) this.capture1;
               View view = (View) this.capture2;
               InsetsListener listener = holder.insetsListener;
               // Reference-counted setup: the listener is installed on the view only when the
               // count is 0, and every call increments the count. The returned DisposeAction, kind
               // 1, carries the holder and the view.
               if (holder.accessCount == 0) {
                  int apiLevel = InsetsAnimationCompat.API_LEVEL;
                  ApplyInsetsCompat.setOnApplyWindowInsetsListener(view, listener);
                  if (view.isAttachedToWindow()) {
                     // An insets pass is requested only for a view that is already attached.
                     view.requestApplyInsets();
                  }
                  view.addOnAttachStateChangeListener(listener);
                  InsetsAnimationCompat.setWindowInsetsAnimationCallback(view, listener);
               }
               holder.accessCount++;
               return new DisposeAction(1, holder, view);
            }
            case 24: {
               FontFamilyResolver resolver = (FontFamilyResolver) this.capture1;
               TypefaceRequest request = (TypefaceRequest) this.capture2;
               Function1 onAsyncCompletion = (Function1) it;
               AsyncFontResolver asyncResolver = resolver.asyncResolver;
               PlatformFontLoader fontLoader = resolver.fontLoader;
               FallbackTypefaceLoader fallback = resolver.fallback;
               FontFamily family = request.fontFamily;
               Object result;
               // Only a FontListFontFamily goes through list matching. Any other family leaves
               // result null and is resolved by the platform path below.
               if (!(family instanceof FontListFontFamily)) {
                  result = null;
               } else {
                  List fonts = ((FontListFontFamily) family).fonts;
                  FontWeight targetWeight = request.fontWeight;
                  int style = request.fontStyle;
                  ArrayList matched = new ArrayList<>(fonts.size());
                  for (int i = 0; i < fonts.size(); i++) {
                     Object font = fonts.get(i);
                     // A font matches here only when its weight equals the requested one and the
                     // requested style is 0. With any other style nothing passes, and the fallback
                     // below also keeps the full list.
                     if (Intrinsics.areEqual(((Font) font).weight, targetWeight) && style == 0) {
                        matched.add(font);
                     }
                  }
                  if (matched.isEmpty()) {
                     ArrayList sameStyle = new ArrayList<>(fonts.size());
                     for (int i = 0; i < fonts.size(); i++) {
                        Object font = fonts.get(i);
                        if (style == 0) {
                           sameStyle.add(font);
                        }
                     }
                     // When the style filter leaves nothing, the weight search runs over the
                     // original list.
                     if (!sameStyle.isEmpty()) {
                        fonts = sameStyle;
                     }
                     int belowLower = targetWeight.compareTo(FontWeight.LOWER_THRESHOLD);
                     int target = targetWeight.weight;
                     // Weights below LOWER_THRESHOLD search lightest-first. Weights above
                     // UPPER_THRESHOLD search heaviest-first. Weights in between search only up to
                     // UPPER_THRESHOLD first.
                     if (belowLower < 0) {
                        // light weights prefer the closest lighter font
                        FontWeight lowerMatch = null;
                        FontWeight upperMatch = null;
                        // Keeps the heaviest weight below the target in lowerMatch and the
                        // lightest weight at or above it in upperMatch. An exact weight sets both
                        // and stops. Example: target 300 with fonts 100, 200 and 500 gives lower
                        // 200 and upper 500.
                        for (int i = 0; i < fonts.size(); i++) {
                           FontWeight candidate = ((Font) fonts.get(i)).weight;
                           int candidateWeight = candidate.weight;
                           if (Intrinsics.compare(candidateWeight, target) < 0) {
                              if (lowerMatch == null || Intrinsics.compare(candidateWeight, lowerMatch.weight) > 0) {
                                 lowerMatch = candidate;
                              }
                           } else {
                              // candidateWeight is at least the target here, so passing this test
                              // means it equals the target.
                              if (Intrinsics.compare(candidateWeight, target) <= 0) {
                                 lowerMatch = candidate;
                                 upperMatch = lowerMatch;
                                 break;
                              }
                              if (upperMatch == null || Intrinsics.compare(candidateWeight, upperMatch.weight) < 0) {
                                 upperMatch = candidate;
                              }
                           }
                        }
                        // The lighter candidate wins. The heavier one is used only when nothing
                        // lighter exists. Example: with fonts 500 and 700 only, 500 is chosen.
                        if (lowerMatch == null) {
                           lowerMatch = upperMatch;
                        }
                        // Every font with the chosen weight is kept, so several styles of one
                        // weight can all match.
                        matched = new ArrayList<>(fonts.size());
                        for (int i = 0; i < fonts.size(); i++) {
                           Object font = fonts.get(i);
                           if (Intrinsics.areEqual(((Font) font).weight, lowerMatch)) {
                              matched.add(font);
                           }
                        }
                     } else {
                        FontWeight upper = FontWeight.UPPER_THRESHOLD;
                        if (targetWeight.compareTo(upper) > 0) {
                           // heavy weights prefer the closest heavier font
                           FontWeight lowerMatch = null;
                           FontWeight upperMatch = null;
                           for (int i = 0; i < fonts.size(); i++) {
                              FontWeight candidate = ((Font) fonts.get(i)).weight;
                              int candidateWeight = candidate.weight;
                              if (Intrinsics.compare(candidateWeight, target) < 0) {
                                 if (lowerMatch == null || Intrinsics.compare(candidateWeight, lowerMatch.weight) > 0) {
                                    lowerMatch = candidate;
                                 }
                              } else {
                                 if (Intrinsics.compare(candidateWeight, target) <= 0) {
                                    lowerMatch = candidate;
                                    upperMatch = lowerMatch;
                                    break;
                                 }
                                 if (upperMatch == null || Intrinsics.compare(candidateWeight, upperMatch.weight) < 0) {
                                    upperMatch = candidate;
                                 }
                              }
                           }
                           // Same search, but the heavier candidate wins. Example: target 800 with
                           // fonts 400 and 900 gives 900. With fonts 400 and 600 only, the upper
                           // match is null and 600 is kept.
                           if (upperMatch != null) {
                              lowerMatch = upperMatch;
                           }
                           matched = new ArrayList<>(fonts.size());
                           for (int i = 0; i < fonts.size(); i++) {
                              Object font = fonts.get(i);
                              if (Intrinsics.areEqual(((Font) font).weight, lowerMatch)) {
                                 matched.add(font);
                              }
                           }
                        } else {
                           // in-between weights search up to the upper threshold first
                           FontWeight lowerMatch = null;
                           FontWeight upperMatch = null;
                           for (int i = 0; i < fonts.size(); i++) {
                              FontWeight candidate = ((Font) fonts.get(i)).weight;
                              // Fonts heavier than UPPER_THRESHOLD are ignored in this first pass.
                              // Among the rest, the closest heavier or equal weight is preferred
                              // over a lighter one.
                              if (Intrinsics.compare(candidate.weight, upper.weight) <= 0) {
                                 int candidateWeight = candidate.weight;
                                 if (Intrinsics.compare(candidateWeight, target) < 0) {
                                    if (lowerMatch == null || Intrinsics.compare(candidateWeight, lowerMatch.weight) > 0) {
                                       lowerMatch = candidate;
                                    }
                                 } else {
                                    if (Intrinsics.compare(candidateWeight, target) <= 0) {
                                       lowerMatch = candidate;
                                       upperMatch = lowerMatch;
                                       break;
                                    }
                                    if (upperMatch == null || Intrinsics.compare(candidateWeight, upperMatch.weight) < 0) {
                                       upperMatch = candidate;
                                    }
                                 }
                              }
                           }
                           if (upperMatch != null) {
                              lowerMatch = upperMatch;
                           }
                           matched = new ArrayList<>(fonts.size());
                           for (int i = 0; i < fonts.size(); i++) {
                              Object font = fonts.get(i);
                              if (Intrinsics.areEqual(((Font) font).weight, lowerMatch)) {
                                 matched.add(font);
                              }
                           }
                           // Reached when no font at or below UPPER_THRESHOLD exists, for example
                           // when every font is heavier. The search then repeats over fonts at or
                           // above UPPER_THRESHOLD, again preferring the closest heavier weight.
                           if (matched.isEmpty()) {
                              FontWeight minimum = FontWeight.UPPER_THRESHOLD;
                              FontWeight lowerFallback = null;
                              FontWeight upperFallback = null;
                              for (int i = 0; i < fonts.size(); i++) {
                                 FontWeight candidate = ((Font) fonts.get(i)).weight;
                                 if (minimum == null || Intrinsics.compare(candidate.weight, minimum.weight) >= 0) {
                                    int candidateWeight = candidate.weight;
                                    if (Intrinsics.compare(candidateWeight, target) < 0) {
                                       if (lowerFallback == null || Intrinsics.compare(candidateWeight, lowerFallback.weight) > 0) {
                                          lowerFallback = candidate;
                                       }
                                    } else {
                                       if (Intrinsics.compare(candidateWeight, target) <= 0) {
                                          lowerFallback = candidate;
                                          upperFallback = lowerFallback;
                                          break;
                                       }
                                       if (upperFallback == null || Intrinsics.compare(candidateWeight, upperFallback.weight) < 0) {
                                          upperFallback = candidate;
                                       }
                                    }
                                 }
                              }
                              if (upperFallback != null) {
                                 lowerFallback = upperFallback;
                              }
                              matched = new ArrayList<>(fonts.size());
                              for (int i = 0; i < fonts.size(); i++) {
                                 Object font = fonts.get(i);
                                 if (Intrinsics.areEqual(((Font) font).weight, lowerFallback)) {
                                    matched.add(font);
                                 }
                              }
                           }
                        }
                     }
                  }
                  FontCache cache = asyncResolver.cache;
                  Pair pair;
                  // Only the first matched font is loaded. With no match at all, the fallback
                  // loader supplies the typeface.
                  if (matched.size() > 0) {
                     Font font = (Font) matched.get(0);
                     ResponseCache lock = (ResponseCache) cache.lock;
                     Object loaded;
                     lookup: {
                        synchronized (lock) {
                           FontCacheKey key = new FontCacheKey(font);
                           // The LRU cache is checked before the permanent map, both under the
                           // cache lock. A hit returns its typeface at once, and that typeface may
                           // be null for an entry stored after a failed load.
                           CachedTypeface cached = (CachedTypeface) ((x_2) cache.lruCache).a(key);
                           if (cached == null) {
                              cached = (CachedTypeface) ((HashScatterMap) cache.permanentCache).get(key);
                           }
                           if (cached != null) {
                              loaded = cached.typeface;
                              break lookup;
                           }
                        }
                        // The load runs outside the lock. Its result is stored afterwards under
                        // the lock. An exception from the loader is rethrown with the font in the
                        // message.
                        try {
                           loaded = fontLoader.load(font);
                        } catch (Exception e) {
                           throw new IllegalStateException("Unable to load font " + font, e);
                        }
                        FontCacheKey key = new FontCacheKey(font);
                        synchronized ((ResponseCache) cache.lock) {
                           // A null load is kept in the permanent map and a real typeface in the
                           // LRU cache. A later request for the same font then finds a cached
                           // entry either way.
                           if (loaded == null) {
                              ((HashScatterMap) cache.permanentCache).set(key, new CachedTypeface(null));
                           } else {
                              ((x_2) cache.lruCache).b(key, new CachedTypeface(loaded));
                           }
                        }
                     }
                     // A missing typeface falls back to the fallback loader. Synthesis is applied
                     // to whichever typeface results, using the request's weight and style.
                     Object typeface = loaded == null ? fallback.invoke(request) : loaded;
                     Object synthesized = Synthesis.synthesizeTypeface(request.fontSynthesis, typeface, font, request.fontWeight, request.fontStyle);
                     pair = new Pair(null, synthesized);
                  } else {
                     Object typeface = fallback.invoke(request);
                     pair = new Pair(null, typeface);
                  }
                  List remainingFonts = (List) pair.getFirst();
                  Object initialTypeface = pair.getSecond();
                  if (remainingFonts == null) {
                     result = new ImmediateResult(initialTypeface, true);
                  } else {
                     FontCache asyncCache = asyncResolver.cache;
                     AsyncFontLoad load = new AsyncFontLoad(remainingFonts, initialTypeface, request, asyncCache, onAsyncCompletion, fontLoader);
                     Builders.launch(asyncResolver.scope, null, new SuspendBlock(load, null, 11), 1);
                     result = new AsyncResult(load);
                  }
               }
               // A null result, from a non-list family, is resolved from platform typefaces. A
               // family that is neither null, default nor generic yields no result and throws
               // below.
               if (result == null) {
                  TypefaceFactory factory = (TypefaceFactory) resolver.platformResolver.adapter;
                  FontFamily requestedFamily = request.fontFamily;
                  int requestedStyle = request.fontStyle;
                  FontWeight requestedWeight = request.fontWeight;
                  ImmediateResult platformResult;
                  platform: {
                     Typeface typeface;
                     if (requestedFamily != null && !(requestedFamily instanceof DefaultFontFamily)) {
                        if (!(requestedFamily instanceof GenericFontFamily)) {
                           platformResult = null;
                           break platform;
                        }
                        switch (factory.kind) {
                           // Factory kind 26 asks for sans-serif with the requested weight
                           // directly. Other kinds map the weight to a named family.
                           case 26: {
                              typeface = TypefaceFactory.createWithWeight("sans-serif", requestedWeight, requestedStyle);
                              break;
                           }
                           default: {
                              // Maps weight / 100 to a family. Buckets 0–1 give thin, 2–3 light, 4
                              // plain, 5 medium and 8–10 black. Buckets 6, 7, 11 and above, and
                              // negatives all give plain sans-serif. Examples: 350 → 3 → light,
                              // 700 → 7 → sans-serif, 900 → 9 → black.
                              int weightBucket = requestedWeight.weight / 100;
                              String familyName;
                              if (weightBucket >= 0 && weightBucket < 2) {
                                 familyName = "sans-serif-thin";
                              } else if (2 <= weightBucket && weightBucket < 4) {
                                 familyName = "sans-serif-light";
                              } else if (weightBucket != 4) {
                                 if (weightBucket == 5) {
                                    familyName = "sans-serif-medium";
                                 } else if ((6 > weightBucket || weightBucket >= 8) && (8 <= weightBucket && weightBucket < 11)) {
                                    familyName = "sans-serif-black";
                                 } else {
                                    familyName = "sans-serif";
                                 }
                              } else {
                                 familyName = "sans-serif";
                              }
                              // a name that resolves to the default typeface is treated as missing
                              if (familyName.length() == 0 || Intrinsics.areEqual(typeface = TypefaceFactory.createByName(familyName, requestedWeight, requestedStyle),
                                    Typeface.create(Typeface.DEFAULT, TypefaceStyles.styleOf(requestedStyle, requestedWeight)))
                                    || Intrinsics.areEqual(typeface, TypefaceFactory.createByName(null, requestedWeight, requestedStyle))) {
                                 typeface = null;
                              }
                              if (typeface == null) {
                                 typeface = TypefaceFactory.createByName("sans-serif", requestedWeight, requestedStyle);
                              }
                              break;
                           }
                        }
                     } else {
                        switch (factory.kind) {
                           case 26:
                              // Null or default families use the default typeface with the
                              // requested weight and style.
                              typeface = TypefaceFactory.createWithWeight(null, requestedWeight, requestedStyle);
                              break;
                           default:
                              typeface = TypefaceFactory.createByName(null, requestedWeight, requestedStyle);
                              break;
                        }
                     }
                     platformResult = new ImmediateResult(typeface, true);
                  }
                  if (platformResult == null) {
                     // Only families that are neither list, generic nor default reach this.
                     throw new IllegalStateException("Could not load font");
                  }
                  result = platformResult;
               }
               return result;
            }
            case 25: {
               TypefaceRequestCache requestCache = (TypefaceRequestCache) this.capture1;
               TypefaceRequest request = (TypefaceRequest) this.capture2;
               TypefaceResult typefaceResult = (TypefaceResult) it;
               synchronized ((ResponseCache) requestCache.lock) {
                  // Cacheable results are stored against the request. A non-cacheable one removes
                  // any entry already held for that request. Both happen under the lock.
                  if (typefaceResult.isCacheable()) {
                     ((x_2) requestCache.resultCache).b(request, typefaceResult);
                  } else {
                     ((x_2) requestCache.resultCache).c(request);
                  }
               }
               return Unit.INSTANCE;
            }
            case 26: {
               TextInputNode node = (TextInputNode) this.capture1;
               PendingRequest pending = (PendingRequest) this.capture2;
               Unit unit = Unit.INSTANCE;
               InputSession session = node.inputSession;
               if (session != null) {
                  // The session is disposed and cleared, then any pending job is completed with
                  // Unit and cleared. A second call finds both null and does nothing more.
                  session.dispose();
               }
               node.inputSession = null;
               CompletionHandle job = pending.job;
               if (job != null) {
                  job.complete(unit);
               }
               pending.job = null;
               return unit;
            }
            case 27: {
               SaveableHolder holder = (SaveableHolder) this.capture1;
               Object key = this.capture2;
               // Adds the key to the active set. The returned DisposeAction, kind 2, carries the
               // holder and the key.
               holder.activeKeys.add(key);
               return new DisposeAction(2, holder, key);
            }
            default: {
               SaveableRegistry registry = (SaveableRegistry) this.capture1;
               SaveableParent parent = (SaveableParent) this.capture2;
               Map restored = (Map) it;
               // Builds a holder from the registry, the parent and the restored map passed in.
               // This is also what labels without a case return.
               return new SaveableHolder(registry, restored, parent);
            }
         }
      } catch (Throwable thrown) {
         // Errors and runtime exceptions pass through as well. Nothing is wrapped, so the original
         // type and stack trace reach the caller.
         throw rethrowUnchecked(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased, so no check runs, and the original Throwable propagates
      // unchanged. The RuntimeException return type only lets the caller write throw; the method
      // never returns.
      throw (T) thrown;
   }
}

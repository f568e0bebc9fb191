/*
 * Packs many unrelated one-argument callbacks into one class. The kind chosen at construction
 * selects one branch of handle, and state is the object that branch captured, cast to whatever
 * type that branch expects. The branches clean up after file writes and cancellations, forward
 * touch and key events, and collect alignment lines and ruler insets during layout. Others copy
 * shadow and layer properties, draw clipped layers and release text input sessions. Most branches
 * return UnitValue.INSTANCE; a few return a Boolean, a description, an effect result or a
 * traversal action for the caller to use. Neither field changes after construction.
 */
package app.coroutine;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.CancellationSignal;
import android.view.MotionEvent;

import anim.FloatSupplier;

import channels.MessageChannel;

import collection.InsetSet;
import collection.IntKeySet;
import collection.ItemList;
import collection.KeyedMap;

import collections.ArrayVector;

import drag.DragHandler;

import dragdrop.DragTargetNode;

import draw.DrawScopeImpl;

import effects.EffectResult;

import flow.FlowState;

import functions.Handler2;
import functions.TwoArgFunction;

import geometry.Bounds;

import graphics.DrawCanvas;
import graphics.GraphicsLayerNode;
import graphics.LayerProperties;
import graphics.OutlinePath;

import holder.TransformHolder;

import input.InputHandle;

import java.util.List;
import java.util.Map;
import java.util.Set;

import jobs.JobUtils;
import jobs.SuspendedTask;

import keyinput.KeyEventInfo;
import keyinput.KeyListenerNode;

import lang.ArityLambda;
import lang.Checks;

import layer.DrawLayer;

import layout.AlignmentMark;
import layout.Coordinates;
import layout.InsetRulers;
import layout.InsetType;
import layout.InsetValues;
import layout.RulerSet;
import layout.SidedInsetType;

import matching.PatternMatcher;

import math.MathUtil;

import metrics.PackedOffsets;
import metrics.ScreenDensity;

import modifier.AttachableNode;
import modifier.ModifierPart;

import node.AlignmentOwner;
import node.AlignmentTracker;
import node.InsetNode;
import node.LayoutCoordinator;
import node.NodeTraversal;
import node.NodeWeakReference;
import node.RulerScope;
import node.TraversalAction;
import node.UiNode;

import paint.DrawSpec;
import paint.DrawTarget;

import platform.AccessibilityHelper;
import platform.ExitTarget;
import platform.InsetsHostView;
import platform.InsetsView;
import platform.LayerDrawer;
import platform.SessionRegistry;
import platform.SnapshotScheduler;

import pointer.MotionEventFilter;
import pointer.PointerAwaiter;
import pointer.TouchHandler;

import relocation.BringIntoViewNode;

import runtime.MutableState;
import runtime.ValueHolder;

import semantics.SemanticsEntry;
import semantics.SemanticsProps;
import semantics.SemanticsReceiver;
import semantics.SemanticsValue;

import shadow.ShadowSpec;

import snapshot.StateList;

import textinput.InputConnectionWrapper;

import unit.UnitValue;

public final class CallbackLambda extends ArityLambda implements Handler2 {
   /**
    * Selects the branch in handle. Values 0 to 22 each have their own case, and every other value
    * runs the key event branch.
    */
   public final int kind;
   /**
    * Captured object for the chosen branch. A state of the wrong type for the kind fails with
    * ClassCastException when handle runs.
    */
   public final Object state;

   public CallbackLambda(int kind, Object state) {
      super(1);
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object handle(Object arg) {
      switch (this.kind) {
         case 0: {
            Throwable cause = (Throwable)arg;
            if (cause != null) {
               // Only a non-null cause records a failure, and compareAndSet from null keeps
               // whatever terminal state was stored first.
               FlowState downstream = ((StateMachine)this.state).downstreamState;
               FinalFailure failure = new FinalFailure(cause);
               downstream.compareAndSet(null, failure);
            }

            // The file path is dropped from activeFiles on every completion, failed or not. The
            // removal happens under activeFilesLock, so it does not interleave with other code
            // synchronized on that lock.
            Object lock = StateMachine.activeFilesLock;
            StateMachine machine = (StateMachine)this.state;
            synchronized(lock) {
               StateMachine.activeFiles.remove(machine.getFile().getAbsolutePath());
            }

            return UnitValue.INSTANCE;
         }
         case 1: {
            ((TouchHandler)((MotionEventFilter)this.state).getTouchHandler()).onTouch((MotionEvent)arg);
            return UnitValue.INSTANCE;
         }
         case 2: {
            Throwable cause = (Throwable)arg;
            PointerAwaiter awaiter = (PointerAwaiter)this.state;
            // Cancels any pending task with the same cause and then clears the field, so a later
            // completion finds nothing to cancel.
            SuspendedTask task = awaiter.pendingTask;
            if (task != null) {
               task.cancel(cause);
            }

            awaiter.pendingTask = null;
            return UnitValue.INSTANCE;
         }
         case 3: {
            AlignmentOwner owner = (AlignmentOwner)arg;
            AlignmentTracker tracker = (AlignmentTracker)this.state;
            // Owners whose place order is Integer.MAX_VALUE contribute nothing.
            if (owner.getPlaceOrder() != Integer.MAX_VALUE) {
               // Dirty lines are recomputed by laying out the children before their values are
               // read.
               if (owner.getAlignmentLines().dirty) {
                  owner.layoutChildren();
               }

               for (Map.Entry entry : (Set<Map.Entry>)owner.getAlignmentLines().lines.entrySet()) {
                  // Each line is first added as positioned in the owner's inner coordinator.
                  AlignmentTracker.addAlignmentLine(tracker, (AlignmentMark)entry.getKey(), ((Number)entry.getValue()).intValue(), owner.getInnerCoordinator());
               }

               LayoutCoordinator coordinator = owner.getInnerCoordinator().wrappedBy;
               Checks.checkNotNull(coordinator);

               // Walks up from the inner coordinator to the owner's own one.
               while (!coordinator.equals(((AlignmentOwner)tracker.owner).getInnerCoordinator())) {
                  for (AlignmentMark mark : (Set<AlignmentMark>)tracker.getLines(coordinator).keySet()) {
                     AlignmentTracker.addAlignmentLine(tracker, mark, tracker.getPosition(coordinator, mark), coordinator);
                  }

                  coordinator = coordinator.wrappedBy;
                  // checkNotNull throws if the wrappedBy chain ends before reaching the tracker
                  // owner's inner coordinator.
                  Checks.checkNotNull(coordinator);
               }
            }

            return UnitValue.INSTANCE;
         }
         case 4: {
            ((ArrayVector)this.state).add((ModifierPart)arg);
            return Boolean.TRUE;
         }
         case 5: {
            ((UiNode)this.state).setDensity((ScreenDensity)arg);
            return UnitValue.INSTANCE;
         }
         case 6: {
            Bounds bounds = (Bounds)arg;
            AttachableNode node = (BringIntoViewNode)this.state;
            // A detached node launches nothing. Otherwise a job built from the node and these
            // bounds is launched in the node's scope.
            if (node.attached) {
               JobUtils.launchJob(node.getScope(), null, new AgeCalc(node, bounds, null, 5), 3);
            }

            return UnitValue.INSTANCE;
         }
         case 7: {
            return ((DrawTarget)arg).draw(((DrawSpec)this.state).value);
         }
         case 8: {
            RulerScope scope = (RulerScope)arg;
            InsetsView view = ((InsetsHostView)this.state).view;
            // Nothing is written unless at least one inset is active.
            if (view.getInsetsListener().activeInsets.getCount() > 0) {
               InsetSet typeSet = InsetRulers.typeSet;
               scope.active = true;
               InsetNode node = scope.node;
               Coordinates coordinates = node.getCoordinates();
               // Origin and size are filled from the node's coordinates only while origin still
               // equals this packed value, so later calls keep the first ones.
               if (PackedOffsets.equal(scope.origin, 9223372034707292159L)) {
                  scope.origin = MathUtil.roundToOffset(coordinates.positionInWindow(0L));
                  scope.size = coordinates.getSize();
               }

               node.getOwnerNode().rulerTracker.invalidate();
               long size = coordinates.getSize();
               KeyedMap insetsByType = view.getInsetsListener().insetsByType;
               // Size packs width in the high 32 bits and height in the low 32. For example, (300L
               // << 32) | 200 gives width 300 and height 200.
               int width = (int)(size >> 32);
               int height = (int)(size & 0xffffffffL);

               // Every inset type must have an entry in insetsByType, or checkNotNull throws.
               // Plain and max rulers are always set; source and target rulers are set only while
               // values.visible is true.
               for (InsetType type : InsetRulers.insetTypes) {
                  Object found = insetsByType.get(type);
                  Checks.checkNotNull(found);
                  InsetValues values = (InsetValues)found;
                  SidedInsetType sided = (SidedInsetType)type;
                  InsetRulers.applyInsets(scope, sided.ruler, values.insets, width, height);
                  if ((Boolean)values.visible.getValue()) {
                     InsetRulers.applyInsets(scope, values.sourceRuler, values.sourceInsets, width, height);
                     InsetRulers.applyInsets(scope, values.targetRuler, values.targetInsets, width, height);
                  }

                  InsetRulers.applyInsets(scope, sided.maxRuler, values.maxInsets, width, height);
               }

               ItemList cutouts = view.getInsetsListener().cutouts;
               if (cutouts.isNotEmpty()) {
                  StateList cutoutRulers = view.getInsetsListener().cutoutRulers;
                  Object[] content = cutouts.content;
                  int count = cutouts.size;

                  // Cutout i uses the ruler set at the same index in cutoutRulers, so both lists
                  // must stay aligned in order and length. Each rect edge goes to its matching
                  // ruler.
                  for (int i = 0; i < count; i++) {
                     ValueHolder holder = (MutableState)content[i];
                     RulerSet rulers = (RulerSet)cutoutRulers.get(i);
                     Rect rect = (Rect)holder.getValue();
                     scope.set(rulers.getLeft(), rect.left);
                     scope.set(rulers.getTop(), rect.top);
                     scope.set(rulers.getRight(), rect.right);
                     scope.set(rulers.getBottom(), rect.bottom);
                  }
               }
            }

            return UnitValue.INSTANCE;
         }
         case 9: {
            SemanticsEntry entry = (SemanticsEntry)arg;
            // Returns whether the entry's id is in the captured set.
            return ((IntKeySet)this.state).contains(entry.id);
         }
         case 10: {
            // Builds the entry's description using the captured resources.
            return AccessibilityHelper.describe((SemanticsEntry)arg, (Resources)this.state);
         }
         case 11: {
            return new EffectResult(5, (ExitTarget)this.state);
         }
         case 12: {
            UnitValue unit = UnitValue.INSTANCE;
            // The offer happens only when this call flips scheduled from false to true. While it
            // stays true, further calls return without offering.
            if (SnapshotScheduler.scheduled.compareAndSet(false, true)) {
               ((MessageChannel)this.state).offer(unit);
            }

            return unit;
         }
         case 13: {
            DrawScopeImpl scope = (DrawScopeImpl)arg;
            LayerDrawer drawer = (LayerDrawer)this.state;
            DrawCanvas canvas = scope.getContext().getCanvas();
            TwoArgFunction block = drawer.drawBlock;
            // With no draw block set, nothing is drawn.
            if (block != null) {
               block.invoke(canvas, (DrawLayer)scope.getContext().layer);
            }

            return UnitValue.INSTANCE;
         }
         case 14: {
            InputConnectionWrapper connection = (InputConnectionWrapper)arg;
            InputHandle handle = connection.handle;
            // A live handle is released and cleared before the connection leaves the registry.
            if (handle != null) {
               connection.release(handle);
               connection.handle = null;
            }

            SessionRegistry registry = (SessionRegistry)this.state;
            ArrayVector sessions = registry.sessions;
            Object[] content = sessions.content;
            int size = sessions.size;
            int index = 0;

            // Linear search for the first entry equal to the connection. Index ends at -1 when
            // none matches, and then nothing is removed.
            while (true) {
               if (index >= size) {
                  index = -1;
                  break;
               }

               if (Checks.areEqual((NodeWeakReference)content[index], connection)) {
                  break;
               }

               index++;
            }

            if (index >= 0) {
               sessions.removeAt(index);
            }

            // emptyCallback runs whenever the list is empty afterwards, including when nothing was
            // removed.
            if (sessions.size == 0) {
               registry.emptyCallback.run();
            }

            return UnitValue.INSTANCE;
         }
         case 15: {
            TraversalAction action = TraversalAction.ContinueTraversal;
            DragTargetNode target = (DragTargetNode)arg;
            // Detached targets are skipped together with their whole subtree.
            if (!target.node.attached) {
               return TraversalAction.SkipSubtreeAndContinueTraversal;
            }

            DragTargetNode child = target.child;
            if (child != null) {
               DragHandler handler = (DragHandler)this.state;
               // The child is visited with a fresh visitor over the same handler. Its descendants
               // are visited only when that visit returns ContinueTraversal, so the recursion
               // reaches the whole child chain.
               CallbackLambda visitor = new CallbackLambda(15, handler);
               if (visitor.handle(child) == action) {
                  NodeTraversal.visitDescendants(child, visitor);
               }
            }

            // The target's child and source are cleared once its child has been handled, and
            // traversal continues.
            target.child = null;
            target.source = null;
            return action;
         }
         case 16: {
            LayerProperties layer = (LayerProperties)arg;
            ShadowSpec shadow = (ShadowSpec)this.state;
            float elevation = shadow.elevation;
            // Elevation is scaled by density: elevation 4 at density 2.5 gives a shadow elevation
            // of 10.
            layer.setShadowElevation(layer.graphicsDensity.getDensity() * elevation);
            layer.setShape(shadow.shape);
            boolean clip = shadow.clip;
            // The clip field is written directly, so its change bit is set by hand and only when
            // the value actually differs.
            if (layer.clip != clip) {
               layer.changedFlags |= 0x4000;
               layer.clip = clip;
            }

            layer.setAmbientShadowColor(shadow.ambientColor);
            layer.setSpotShadowColor(shadow.spotColor);
            return UnitValue.INSTANCE;
         }
         case 17: {
            LayerProperties layer = (LayerProperties)arg;
            GraphicsLayerNode source = (GraphicsLayerNode)this.state;
            layer.setScaleX(source.scaleX);
            layer.setScaleY(source.scaleY);
            layer.setAlpha(source.alpha);
            layer.setShadowElevation(source.shadowElevation);
            float rotationZ = source.rotationZ;
            // Fields without a setter are compared first. Each change ORs its own bit into
            // changedFlags, and an unchanged value leaves the flags alone.
            if (layer.rotationZ != rotationZ) {
               layer.changedFlags |= 0x400;
               layer.rotationZ = rotationZ;
            }

            float cameraDistance = source.cameraDistance;
            if (layer.cameraDistance != cameraDistance) {
               layer.changedFlags |= 0x800;
               layer.cameraDistance = cameraDistance;
            }

            layer.setTransformOrigin(source.transformOrigin);
            layer.setShape(source.shape);
            boolean clip = source.clip;
            if (layer.clip != clip) {
               layer.changedFlags |= 0x4000;
               layer.clip = clip;
            }

            layer.setAmbientShadowColor(source.ambientShadowColor);
            layer.setSpotShadowColor(source.spotShadowColor);
            int compositingStrategy = source.compositingStrategy;
            if (layer.compositingStrategy != compositingStrategy) {
               layer.changedFlags |= 0x80000;
               layer.compositingStrategy = compositingStrategy;
            }

            return UnitValue.INSTANCE;
         }
         case 18: {
            // Only a completion with a cause cancels the signal.
            if ((Throwable)arg != null) {
               ((CancellationSignal)this.state).cancel();
            }

            return UnitValue.INSTANCE;
         }
         case 19: {
            SemanticsProps.setValue((SemanticsReceiver)arg, ((SemanticsValue)this.state).value);
            return UnitValue.INSTANCE;
         }
         case 20: {
            SemanticsProps.setText((SemanticsReceiver)arg, (String)this.state);
            return UnitValue.INSTANCE;
         }
         case 21: {
            ((List)arg).add((Float)((FloatSupplier)this.state).get());
            return true;
         }
         case 22: {
            DrawScopeImpl scope = (DrawScopeImpl)arg;
            DrawLayer layer = (DrawLayer)this.state;
            OutlinePath path = layer.outlinePath;
            // Clipping to the outline path needs clip on, a valid outline and a non-null path;
            // otherwise the layer draws unclipped.
            if (layer.clip && layer.outlineValid && path != null) {
               PatternMatcher context = scope.getContext();
               long size = context.getSize();
               // The save/restore in try/finally puts back the canvas state and the saved size
               // even if drawing throws.
               context.getCanvas().save();

               try {
                  ((PatternMatcher)((TransformHolder)context.holder).context).getCanvas().clipPath(path);
                  layer.drawInto(scope);
               } finally {
                  context.getCanvas().restore();
                  context.setSize(size);
               }
            } else {
               layer.drawInto(scope);
            }

            return UnitValue.INSTANCE;
         }
         default: {
            KeyEventInfo event = (KeyEventInfo)arg;
            KeyListenerNode node = (KeyListenerNode)this.state;
            // Any kind not matched above lands here. The node dispatches the event first, and then
            // its listener, if set, gets the same event.
            node.dispatch(event);
            Handler2 listener = node.listener;
            if (listener != null) {
               listener.handle(event);
            }

            return UnitValue.INSTANCE;
         }
      }
   }
}

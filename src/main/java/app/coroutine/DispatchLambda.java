/*
 * Groups several one-argument callbacks in one class. The kind picks the branch of handle, and
 * target and argument hold the objects that branch captured. The branches tear down a message
 * channel and fail its queued update requests, route touch events, dispose text input sessions and
 * remove frame callbacks. Others apply composition content once a lifecycle is known, position
 * popups, settle a future from a finished job, and place a measured item with a layer block. Each
 * branch casts its captured objects to its own types, so a mismatched kind fails with
 * ClassCastException.
 */
package app.coroutine;

import android.os.Looper;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;

import app.calculator.tasks.ComposableLambda;

import callbacks.ArgRunnable;

import channels.ChannelClosed;
import channels.MessageChannel;

import collections.ArrayVector;

import functions.Handler2;
import functions.TwoArgFunction;

import futures.CompleterHandle;
import futures.SafeFuture;

import graphics.BlockLayerElement;
import graphics.GraphicsLayerNode;

import holders.ObjectHolder;

import input.InputHandle;
import input.InputService;

import java.util.concurrent.CancellationException;

import jobs.CompletedFailure;
import jobs.DeferredTask;
import jobs.IncompleteState;
import jobs.JobBase;
import jobs.JobUtils;

import lambdas.PlatformLambda;

import lang.ArityLambda;
import lang.Checks;

import layout.MeasuredItem;
import layout.Placer;
import layout.WrappedContentLambda;

import modifier.InputBoxModifier;

import node.NodeWeakReference;
import node.UiNode;

import platform.ChoreographerHolder;
import platform.CompositionWrapper;
import platform.FrameCallbackEntry;
import platform.FrameDispatcher;
import platform.HostView;
import platform.SessionRegistry;
import platform.ViewTreeOwners;

import pointer.DispatchState;
import pointer.MotionEventFilter;
import pointer.TouchHandler;

import popup.PopupDisposeResult;
import popup.PopupHost;
import popup.PopupPositioner;

import runtime.ComposeSession;

import textinput.InputConnectionWrapper;
import textinput.TextInputState;

import unit.UnitValue;

public final class DispatchLambda extends ArityLambda implements Handler2 {
   /**
    * Values 0 to 10 have their own case; every other value runs the default placement branch.
    */
   public final int kind;
   public final Object target;
   public final Object argument;

   public DispatchLambda(int kind, Object target, Object argument) {
      super(1);
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final Object handle(Object arg) {
      switch (this.kind) {
         case 0: {
            UnitValue unit = UnitValue.INSTANCE;
            Throwable cause = (Throwable)arg;
            ((CallbackLambda)this.target).handle(cause);
            MessageChannel channel = (MessageChannel)((ObjectHolder)this.argument).second;
            // After closing, the loop polls until the channel yields null or a ChannelClosed
            // marker, either of which ends it.
            channel.close(cause, false);

            // Fails every pending update request left in the channel.
            UnitValue received;
            do {
               Object message = channel.poll();
               received = null;
               if (message instanceof ChannelClosed) {
                  message = null;
               }

               if (message != null) {
                  Command command = (Command)message;
                  // Only CoroutineRequest commands own a job to fail, and other commands are
                  // dropped. A null cause becomes a CancellationException, so the job still fails.
                  if (command instanceof CoroutineRequest) {
                     JobBase job = ((CoroutineRequest)command).job;
                     Throwable failure = cause == null
                           ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                           : cause;
                     job.completeWith(new CompletedFailure(failure, false));
                  }

                  received = unit;
               }
            } while (received != null);

            return unit;
         }
         case 1: {
            MotionEvent event = (MotionEvent)arg;
            MotionEventFilter filter = (MotionEventFilter)this.argument;
            // Action 0 is ACTION_DOWN. Only a down event records whether the handler accepted it,
            // as Dispatching or NotDispatching in the holder's first slot. Other actions are
            // forwarded and their result is ignored.
            if (event.getActionMasked() == 0) {
               ((ObjectHolder)this.target).first = ((Boolean)((TouchHandler)filter.getTouchHandler()).onTouch(event)).booleanValue()
                     ? DispatchState.Dispatching
                     : DispatchState.NotDispatching;
            } else {
               ((TouchHandler)filter.getTouchHandler()).onTouch(event);
            }

            return UnitValue.INSTANCE;
         }
         case 2: {
            ((UiNode)this.target).setModifier(((InputBoxModifier)arg).combine((InputBoxModifier)this.argument));
            return UnitValue.INSTANCE;
         }
         case 3: {
            // Builds a registry for the input service, whose empty callback is built from the host
            // view.
            return new SessionRegistry((InputService)this.target, new PlatformLambda(7, (HostView)this.argument));
         }
         case 4: {
            SessionRegistry registry = (SessionRegistry)this.target;
            // Under the registry lock, disposed is set and every live session is released. Weak
            // references that are already cleared yield null and are skipped.
            synchronized(registry.lock) {
               registry.disposed = true;
               ArrayVector sessions = registry.sessions;
               Object[] content = sessions.content;
               int size = sessions.size;
               for (int i = 0; i < size; i++) {
                  InputConnectionWrapper connection = (InputConnectionWrapper)((NodeWeakReference)content[i]).get();
                  if (connection != null) {
                     InputHandle handle = connection.handle;
                     if (handle != null) {
                        connection.release(handle);
                        connection.handle = null;
                     }
                  }
               }

               registry.sessions.clear();
            }

            // After the lock is released, the host's pending request is cleared and its session
            // disposed.
            TextInputState inputState = ((HostView)this.argument).textInputState;
            inputState.pendingRequest.set(null);
            inputState.session.dispose();
            return UnitValue.INSTANCE;
         }
         case 5: {
            FrameDispatcher dispatcher = (FrameDispatcher)this.target;
            FrameCallbackEntry entry = (FrameCallbackEntry)this.argument;
            // The removal happens under the dispatcher lock.
            synchronized(dispatcher.lock) {
               dispatcher.callbacks.remove(entry);
            }

            return UnitValue.INSTANCE;
         }
         case 6: {
            ((Choreographer)((ChoreographerHolder)this.target).choreographer).removeFrameCallback((FrameCallbackEntry)this.argument);
            return UnitValue.INSTANCE;
         }
         case 7: {
            ViewTreeOwners owners = (ViewTreeOwners)arg;
            TwoArgFunction content = (TwoArgFunction)this.argument;
            CompositionWrapper wrapper = (CompositionWrapper)this.target;
            // A disposed wrapper ignores new owners.
            if (!wrapper.disposed) {
               androidx.lifecycle.t_2 lifecycleOwner = owners.lifecycleOwner;
               View view = owners.view;
               androidx.lifecycle.v_2 lifecycle = lifecycleOwner.g();
               wrapper.lastContent = content;
               // On the first call, the wrapper records the lifecycle and registers with it, but
               // only on the view's looper thread. From any other thread, the work is posted to
               // the view instead.
               if (wrapper.addedLifecycle == null) {
                  if (!Checks.areEqual(Looper.myLooper(), view.getHandler().getLooper())) {
                     view.post(new ArgRunnable(1, wrapper, lifecycle));
                  } else {
                     wrapper.addedLifecycle = lifecycle;
                     lifecycle.a(wrapper);
                  }
               } else if (lifecycle.c.compareTo(androidx.lifecycle.o_2.CREATED) >= 0) {
                  ComposeSession original = wrapper.original;
                  WrappedContentLambda block = new WrappedContentLambda(wrapper, owners, content);
                  original.setContent(new ComposableLambda(-1723985096, true, block));
               }
            }

            return UnitValue.INSTANCE;
         }
         case 8: {
            PopupHost popup = (PopupHost)this.target;
            popup.setPositionProvider((PopupPositioner)this.argument);
            // Returns a fresh dispose result after updating the popup's position.
            popup.updatePosition();
            return new PopupDisposeResult();
         }
         case 9: {
            Throwable cause = (Throwable)arg;
            CompleterHandle completer = (CompleterHandle)this.target;
            if (cause != null) {
               // A cancellation marks the completer settled. The stored value, future and
               // cancellation are cleared only when cancelling the future succeeds.
               if (cause instanceof CancellationException) {
                  completer.settled = true;
                  SafeFuture future = completer.future;
                  if (future != null && future.delegate.cancel(true)) {
                     completer.value = null;
                     completer.future = null;
                     completer.cancellation = null;
                  }
               } else {
                  // Any other failure is passed to the completer as an exception.
                  completer.setException(cause);
               }
            } else {
               // With no cause, the job's state is read directly. A still incomplete job throws
               // IllegalStateException, a stored failure rethrows its cause, and anything else is
               // unboxed and set as the value.
               Object jobState = JobBase.STATE.get((DeferredTask)this.argument);
               if (jobState instanceof IncompleteState) {
                  throw new IllegalStateException("This job has not completed yet");
               }

               if (jobState instanceof CompletedFailure) {
                  throw sneakyThrow(((CompletedFailure)jobState).cause);
               }

               completer.set(JobUtils.unboxState(jobState));
            }

            return UnitValue.INSTANCE;
         }
         case 10: {
            // Places the measured item with the block layer element's layer block.
            Placer.placeWithLayer((Placer)arg, (MeasuredItem)this.target, ((BlockLayerElement)this.argument).layerBlock);
            return UnitValue.INSTANCE;
         }
         default: {
            // Kind 11 and any other unmatched kind place the item with the graphics layer node's
            // layer block.
            Placer.placeWithLayer((Placer)arg, (MeasuredItem)this.target, ((GraphicsLayerNode)this.argument).layerBlock);
            return UnitValue.INSTANCE;
         }
      }
   }

   // Rethrows any Throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the original throwable propagates unchanged. The return
      // type only lets callers write throw before the call.
      throw (T)thrown;
   }
}

/*
 * Continuation used when writeToFile suspends. On resume, it stores the result in input and sets
 * the highest bit of flags. It then calls the state machine's writeToFile again with a null first
 * argument and this continuation. Its public fields other than stateMachine are never set in this
 * class.
 */
package app.coroutine;

import asyncimpl.ContinuationBase;

import java.io.File;
import java.io.FileOutputStream;

public final class FileWriteContinuation extends ContinuationBase {
   public Object input;
   public StateMachine owner;
   public FileOutputStream outStream;
   public File file;
   public FileOutputStream tempStream;
   public int flags;
   public final StateMachine stateMachine;

   public FileWriteContinuation(StateMachine stateMachine, ContinuationBase completion) {
      super(completion);
      this.stateMachine = stateMachine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.input = result;
      this.flags |= Integer.MIN_VALUE;
      return this.stateMachine.writeToFile(null, this);
   }
}

/*
 * Continuation used when update suspends. On resume, it stores the result in input, sets the
 * highest bit of flags and re-enters the state machine's update with this continuation and null
 * for the other arguments. The owner, extra and savedArg fields are never set in this class.
 */
package app.coroutine;

import asyncimpl.ContinuationBase;

public final class StateMachineContinuation extends ContinuationBase {
   public Object input;
   public int flags;
   public StateMachine owner;
   public Object extra;
   public Object savedArg;
   public final StateMachine stateMachine;

   public StateMachineContinuation(StateMachine stateMachine, ContinuationBase completion) {
      super(completion);
      this.stateMachine = stateMachine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.input = result;
      this.flags |= Integer.MIN_VALUE;
      return this.stateMachine.update(this, null, null);
   }
}

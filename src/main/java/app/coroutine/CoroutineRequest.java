/*
 * Carries one queued update request: the block to run, the job to complete, the call result and
 * the caller's context, with the block stored cast to SuspendBlock.
 */
package app.coroutine;

import async.CallContext;

import asyncimpl.SuspendBlock;

import functions.TwoArgFunction;

import jobs.CompletableTask;

public final class CoroutineRequest extends Command {
   public final CallResult result;
   public final SuspendBlock scope;
   public final CompletableTask job;
   public final CallContext callerContext;

   public CoroutineRequest(TwoArgFunction block, CompletableTask job, CallResult result, CallContext callerContext) {
      super();
      this.scope = (SuspendBlock)block;
      this.job = job;
      this.result = result;
      this.callerContext = callerContext;
   }
}

/*
 * Builds the state machine for the side that asks questions and later trades a knife for a phone,
 * and leaves each step's effect and the phone check to subclass hooks. initializeStateMachine
 * creates the states and wraps each abstract hook in an Action or GuardCondition. It then creates
 * the transitions, attaches their events, guards and actions, and only at the end wires each
 * source and target. A round starts on a time event, each later step waits for a channel event,
 * and the round returns to WaitingForTime only when the guard sees a phone arrive. The event
 * classes are looked up by name once and cached in static fields.
 */
package Galvoza;

import org.boxed_economy.besp.model.fmfw.behavior.AbstractBehavior;
import org.boxed_economy.besp.model.fmfw.behavior.Action;
import org.boxed_economy.besp.model.fmfw.behavior.CompositeState;
import org.boxed_economy.besp.model.fmfw.behavior.Event;
import org.boxed_economy.besp.model.fmfw.behavior.GuardCondition;
import org.boxed_economy.besp.model.fmfw.behavior.State;
import org.boxed_economy.besp.model.fmfw.behavior.StateMachineFactory;
import org.boxed_economy.besp.model.fmfw.behavior.Transition;

public abstract class AbstractDemandBehavior extends AbstractBehavior {
   /**
    * Cached Class for the framework's ChannelEvent, filled on the first setup that needs it; being
    * static, it lets later instances reuse that first lookup.
    */
   static Class channelEventClass;
   /**
    * Same cache for TimeEvent, which only the transition out of WaitingForTime uses.
    */
   static Class timeEventClass;

   /**
    * Resulting round: from WaitingForTime a time event runs askingWhoAction into WaitingForReply.
    * A channel event then runs askingShowAction into WaitingForPhone, another runs doubtingAction
    * into the second reply state, and another runs throwingKnifeAction into WaitingHisReaction. A
    * channel event carrying a phone runs receivingPhoneAction back to WaitingForTime.
    */
   protected void initializeStateMachine() {
      //
      // Declaring the state variables
      //
      StateMachineFactory context = getStateMachine();
      final State sm_initialState = context
            .createInitialState();
      final CompositeState sm_WaitingForTime =
            context.createCompositeState("WaitingForTime");
      final CompositeState sm_WaitingForReply =
            context.createCompositeState("WaitingForReply");
      final CompositeState sm_WaitingForPhone =
            context.createCompositeState("WaitingForPhone");
      // A separate state object from sm_WaitingForReply, though it is given the same name. It is
      // the wait after doubtingAction, while the first is the wait after askingWhoAction, so the
      // two replies are told apart by state object.
      final CompositeState sm_WaitingForReply2 =
            context.createCompositeState("WaitingForReply");
      final CompositeState sm_WaitingHisReaction =
            context.createCompositeState("WaitingHisReaction");

      //
      // Declaring the auxiliary behavior functions
      //
      final Action sm_askingShowAction =
            new Action() {
               public void doAction() {
                  AbstractDemandBehavior.this.askingShowAction();
               }

               public String toString() {
                  return "askingShowAction";
               }
            };
      final Action sm_doubtingAction =
            new Action() {
               public void doAction() {
                  AbstractDemandBehavior.this.doubtingAction();
               }

               public String toString() {
                  return "doubtingAction";
               }
            };
      final Action sm_askingWhoAction =
            new Action() {
               public void doAction() {
                  AbstractDemandBehavior.this.askingWhoAction();
               }

               public String toString() {
                  return "askingWhoAction";
               }
            };
      final Action sm_throwingKnifeAction =
            new Action() {
               public void doAction() {
                  AbstractDemandBehavior.this.throwingKnifeAction();
               }

               public String toString() {
                  return "throwingKnifeAction";
               }
            };
      final Action sm_receivingPhoneAction =
            new Action() {
               public void doAction() {
                  AbstractDemandBehavior.this.receivingPhoneAction();
               }

               public String toString() {
                  return "receivingPhoneAction";
               }
            };

      //
      // Declaring the guards
      //
      final GuardCondition sm_isPhoneGoods =
            new GuardCondition() {
               public boolean isMatched(Event event) {
                  return AbstractDemandBehavior.this.isPhoneGoods(event);
               }
            };

      //
      // Declaring the transitions
      //
      final Transition sm_transitionWaitingForPhoneToWaitingForReply =
            context.createTransition();
      final Transition sm_transitionWaitingForReplyToHisReaction =
            context.createTransition();
      // Gets only a source and target below, with no event, guard or action: the plain step from
      // the initial state into WaitingForTime.
      final Transition sm_transitionInitialstateToWaitingForTime =
            context.createTransition();
      final Transition sm_transitionWaitingForReplyToWaitingForPhone =
            context.createTransition();
      final Transition sm_transitionWaitingForTimeToWaitingForReply =
            context.createTransition();
      final Transition sm_transitionWaitingHisReactionToWaitingForTime =
            context.createTransition();

      //
      // Building the state machine
      //
      setInitialState(sm_initialState);
      addState(sm_WaitingForTime);
      addState(sm_WaitingForReply);
      addState(sm_WaitingForPhone);
      addState(sm_WaitingForReply2);
      addState(sm_WaitingHisReaction);
      Class class1;
      // ChannelEvent is looked up by name only while the static cache is null, and each identical
      // block below then just reads the cache. A missing class is rethrown as
      // NoClassDefFoundError, so setup stops with an Error.
      if (channelEventClass == null) {
         try {
            class1 //
            = Class.forName("org.boxed_economy.besp.model.fmfw.ChannelEvent");
         } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
         }
         channelEventClass = class1;
      } else {
         class1 //
         = channelEventClass;
      }
      sm_transitionWaitingForPhoneToWaitingForReply.setEvent(//
            class1);
      // doubtingAction runs when leaving WaitingForPhone, that is, on the reply that follows
      // askingShowAction.
      sm_transitionWaitingForPhoneToWaitingForReply //
            .addAction(sm_doubtingAction);
      if (channelEventClass == null) {
         try {
            class1 //
            = Class.forName("org.boxed_economy.besp.model.fmfw.ChannelEvent");
         } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
         }
         channelEventClass = class1;
      } else {
         class1 //
         = channelEventClass;
      }
      sm_transitionWaitingForReplyToHisReaction.setEvent(//
            class1);
      // throwingKnifeAction fires on the reply to doubtingAction, entering WaitingHisReaction,
      // which only a phone lets the round leave.
      sm_transitionWaitingForReplyToHisReaction //
            .addAction(sm_throwingKnifeAction);
      if (channelEventClass == null) {
         try {
            class1 //
            = Class.forName("org.boxed_economy.besp.model.fmfw.ChannelEvent");
         } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
         }
         channelEventClass = class1;
      } else {
         class1 //
         = channelEventClass;
      }
      sm_transitionWaitingForReplyToWaitingForPhone.setEvent(//
            class1);
      sm_transitionWaitingForReplyToWaitingForPhone //
            .addAction(sm_askingShowAction);
      // The only time-triggered transition: a round begins on a TimeEvent, not on a message.
      if (timeEventClass == null) {
         try {
            class1 //
            = Class.forName("org.boxed_economy.besp.model.fmfw.TimeEvent");
         } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
         }
         timeEventClass = class1;
      } else {
         class1 //
         = timeEventClass;
      }
      sm_transitionWaitingForTimeToWaitingForReply.setEvent(//
            class1);
      sm_transitionWaitingForTimeToWaitingForReply //
            .addAction(sm_askingWhoAction);
      if (channelEventClass == null) {
         try {
            class1 //
            = Class.forName("org.boxed_economy.besp.model.fmfw.ChannelEvent");
         } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
         }
         channelEventClass = class1;
      } else {
         class1 //
         = channelEventClass;
      }
      // While the guard rejects a channel event this transition does not fire, so the machine
      // stays in WaitingHisReaction.
      sm_transitionWaitingHisReactionToWaitingForTime.setEvent(//
            class1);
      sm_transitionWaitingHisReactionToWaitingForTime //
            .setGuardCondition(sm_isPhoneGoods);
      // receivingPhoneAction runs only after the guard matched, so the goods it takes in are the
      // phone.
      sm_transitionWaitingHisReactionToWaitingForTime //
            .addAction(sm_receivingPhoneAction);
      // sm_WaitingForReply2 is the target of the doubting step and the source of the knife step,
      // which keeps it apart from the askingWho wait.
      sm_transitionWaitingForPhoneToWaitingForReply //
            .setSourceState(sm_WaitingForPhone);
      sm_transitionWaitingForPhoneToWaitingForReply //
            .setTargetState(sm_WaitingForReply2);
      sm_transitionWaitingForReplyToHisReaction //
            .setSourceState(sm_WaitingForReply2);
      sm_transitionWaitingForReplyToHisReaction //
            .setTargetState(sm_WaitingHisReaction);
      sm_transitionInitialstateToWaitingForTime //
            .setSourceState(sm_initialState);
      sm_transitionInitialstateToWaitingForTime //
            .setTargetState(sm_WaitingForTime);
      sm_transitionWaitingForReplyToWaitingForPhone //
            .setSourceState(sm_WaitingForReply);
      sm_transitionWaitingForReplyToWaitingForPhone //
            .setTargetState(sm_WaitingForPhone);
      sm_transitionWaitingForTimeToWaitingForReply //
            .setSourceState(sm_WaitingForTime);
      sm_transitionWaitingForTimeToWaitingForReply //
            .setTargetState(sm_WaitingForReply);
      sm_transitionWaitingHisReactionToWaitingForTime //
            .setSourceState(sm_WaitingHisReaction);
      sm_transitionWaitingHisReactionToWaitingForTime //
            .setTargetState(sm_WaitingForTime);
   }

   /**
    * 携帯を見せるよう求める
    * 
    */
   protected abstract void askingShowAction();

   /**
    * 相方を疑う
    * 
    */
   protected abstract void doubtingAction();

   /**
    * 疑って相方を尋問する
    * 
    */
   protected abstract void askingWhoAction();

   /**
    * 包丁投げる
    * 
    */
   protected abstract void throwingKnifeAction();

   /**
    * 携帯受け取る。
    * 
    */
   protected abstract void receivingPhoneAction();

   /**
    * 相手が携帯持ってくるかどうか。
    */
   protected abstract boolean isPhoneGoods(Event paramEvent);

}

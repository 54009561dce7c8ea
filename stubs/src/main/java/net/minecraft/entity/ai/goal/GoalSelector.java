// Stand-in for the game.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private static final Comparator<PrioritizedGoal> BY_PRIORITY = Comparator.comparingInt(PrioritizedGoal::getPriority);
    private final List<PrioritizedGoal> inOrder = new ArrayList<>();
    private final Set<PrioritizedGoal> running = new HashSet<>();
    // ReachyCreeper reads the goal set as the fourth declared field.
    private final Set<PrioritizedGoal> goals = new LinkedHashSet<>();

    public void func_75776_a(int priority, Goal goal) {
        goals.add(new PrioritizedGoal(priority, goal));
    }

    /**
     * There is no control-flag arbitration, so every goal able to run is started. In the game,
     * goals sharing a flag exclude each other and the game ticks the selector at its own rate.
     */
    public void func_75774_a() {
        inOrder.clear();
        inOrder.addAll(goals);
        inOrder.sort(BY_PRIORITY);
        for (PrioritizedGoal goal : inOrder) {
            if (running.contains(goal) && !goal.func_220772_j().func_75253_b()) {
                goal.func_220772_j().func_75251_c();
                running.remove(goal);
            } else if (!running.contains(goal) && goal.func_220772_j().func_75250_a()) {
                goal.func_220772_j().func_75249_e();
                running.add(goal);
            }
        }
        for (PrioritizedGoal goal : inOrder) {
            if (running.contains(goal)) {
                goal.func_220772_j().func_75246_d();
            }
        }
    }
}

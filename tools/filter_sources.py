#!/usr/bin/env python3
"""Copies src/main/java into <build>/filtered-src, leaving out the files named in build-excludes.txt
(the first commit's files that do not compile yet). Run by antrun in generate-sources."""
import os, shutil, sys

root, out = sys.argv[1], sys.argv[2]
src = os.path.join(root, 'src', 'main', 'java')
excl = set()
if os.path.exists(os.path.join(root, 'build-excludes.txt')):
    excl = {l.strip() for l in open(os.path.join(root, 'build-excludes.txt')) if l.strip() and not l.startswith('#')}
shutil.rmtree(out, ignore_errors=True)
n = 0
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), src)
        if 'src/main/java/' + rel in excl or not f.endswith(('.kt', '.java')):
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(d, f), os.path.join(out, rel))
        n += 1
print(f'[filter-sources] {n} files, {len(excl)} left out')
